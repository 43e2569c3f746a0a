-- The system tables that the web client and the services read, with the columns of their
-- descriptors in com.brivoza.database.services.serviceobj: a column is named by its alias, after
-- the prefix of its table when the descriptor gives one (F98CCONF: CC, F9861: SI);
-- character columns (dictionary types 1 and 2) are blank padded, numbers (9, 15) numeric, dates
-- (11) date, time stamps (55) timestamp, binary (17) bytea. USER is a word of SQL: quoted.
DROP TABLE IF EXISTS F986101, F98611, F00941, F9651, F96511, F00950, F00950W, F98CCONF, F9861;
CREATE TABLE F986101 ("user" char(10), ENHV char(10), OBNM char(10), FUNO char(4), DATP char(30), DATS char(30),
	QBES char(2), PORTNUM numeric(5,0));
CREATE TABLE F98611 (DATP char(30), DSTP char(1), DBTYPE char(10), SRVR char(15), PORTNUM numeric(5,0),
	DBNM char(30), PHDB char(30), OWNER char(30), DBINST char(30), UNIC char(1));
CREATE TABLE F00941 (ENHV char(10), PATHCD char(10));
CREATE TABLE F9651 (MKEY char(15), PORTNUM numeric(5,0), MDTYPE char(2), MRCDNM char(30));
CREATE TABLE F96511 (MKEY char(15), PORTNUM numeric(5,0), PATHCD char(10), MDTYPE char(2), SRVPATH char(80));
CREATE TABLE F00950 ("user" char(10), SETY char(1), OBNM char(10), DTAI char(10), FRVAL char(40), THVAL char(40),
	ADDF char(1), CHGF char(1), DLTF char(1), VIEWF char(1), RUNF char(1), INSTF char(1), COPYF char(1), SCRLF char(1),
	SLCTF char(1), FPTHF char(1), PVERF char(1), CANADD char(1), EXCLF char(1), EXITID numeric(8,0),
	TABID numeric(8,0), OBID numeric(8,0));
CREATE TABLE F00950W (WOUSER char(10), WOSETY char(1), WOCAT char(10), WOACCESS char(1), OBNM char(10), FMNM char(10),
	VER char(10), SY char(4), SYR char(4), WOSECLVL char(1), WOUPDTPU char(1), WOADDPR char(1), WOADDPU char(1),
	WOOBNMS char(10), WOBNM char(30), WOVIEW char(1));
CREATE TABLE F98CCONF (CCINSTNAME char(70), CCJDEHOME char(256), CCTGTHOST char(256), CCTGTTYPE char(20),
	CCCONFFILE char(50), CCCONFSEC char(180), CCCONFNAME char(180), CCCONFVAL char(256), CCCONFVALB bytea,
	CCUSERID char(256), CCUPDTT timestamp, CCVERREL char(50), CCCONFEX1 char(256) DEFAULT ' ',
	CCCONFEX2 char(256) DEFAULT ' ', CCCONFEX3 numeric(11,0), CCCONFEX4 numeric(11,0), CCCONFEX5 timestamp,
	CCCONFEX6 timestamp, CCCONFEX7 date, CCCONFEX8 numeric(11,0));
CREATE TABLE F9861 (SIOBNM char(10), SIPATHCD char(10), SISTCE char(1), SIUSER char(10), SIUPMJ date,
	SIUPMT numeric(6,0));
