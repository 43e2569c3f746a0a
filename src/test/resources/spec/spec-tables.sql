-- Spec tables of the spec database on the test PostgreSQL. A spec table is named after its spec
-- type: primary key columns, the object management columns (MKEY, PID, UPMJ, UPMT), the user of
-- a user's own rows (JDEVERS; CRTU for POTEXT) and the spec XML compressed as raw deflate
-- (SPECBLOB). Text columns are char, so that blank-padded values compare equal.
DROP TABLE IF EXISTS POTEXT, MANIFEST, FDASPEC, RDASPEC, SVRHDR, DDTABL, BUSVIEW, F989999, F989998, F00942, F9860, F9862,
	F983051, F9200, F98826;
CREATE TABLE POTEXT (TMPL char(10), LNGP char(2), TXTID numeric(10,0), MKEY char(15), PID char(10),
	UPMJ date, UPMT numeric(6,0), CRTU char(10), SPECBLOB bytea);
CREATE TABLE MANIFEST (MFNAME char(10), MKEY char(15), PID char(10), UPMJ date, UPMT numeric(6,0),
	JDEVERS char(10), SPECBLOB bytea);
CREATE TABLE FDASPEC (APPL char(10), RECTYPE char(20), FKEY1 char(10), FKEY2 numeric(10,0),
	FKEY3 numeric(5,0), FKEY4 numeric(10,0), MKEY char(15), PID char(10), UPMJ date, UPMT numeric(6,0),
	JDEVERS char(10), SPECBLOB bytea);
CREATE TABLE RDASPEC (RPTNM char(10), VERS char(10), RECTYPE char(20), RKEY1 numeric(10,0),
	RKEY2 numeric(10,0), RKEY3 numeric(5,0), RKEY4 numeric(10,0), MKEY char(15), PID char(10), UPMJ date,
	UPMT numeric(6,0), JDEVERS char(10), SPECBLOB bytea);
CREATE TABLE SVRHDR (APPL char(10), MKEY char(15), PID char(10), UPMJ date, UPMT numeric(6,0),
	JDEVERS char(10), SPECBLOB bytea);
CREATE TABLE DDTABL (TBLNM char(10), MKEY char(15), PID char(10), UPMJ date, UPMT numeric(6,0),
	JDEVERS char(10), SPECBLOB bytea);
CREATE TABLE BUSVIEW (BVNM char(10), MKEY char(15), PID char(10), UPMJ date, UPMT numeric(6,0),
	JDEVERS char(10), SPECBLOB bytea);
-- Serialized (runtime) specs: object id "TYPE:name", user "USER_toolrelease", language (blank for
-- the base language), package, serialized PObject; and their cross references. The database
-- access quotes names in lower case, so the reserved word USER works as a column name.
CREATE TABLE F989999 (OID char(300), "user" char(40), LNGP char(3), PKGNAME char(20), SPECBLOB bytea);
CREATE TABLE F989998 (OID char(300), REFOID char(300), PKGNAME char(20));
-- The path codes with the data source of their central objects, and the object librarian.
CREATE TABLE F00942 (PATHCD char(10), DATS char(30));
CREATE TABLE F9860 (OBNM char(10), MD char(60), FUNU char(4), SY char(4), PFX char(4), FUNO char(4), SRCLNG char(4),
	BFLOCN char(1), ANSIF char(1));
-- What automatic spec generation reads: business function names of objects (F9862), report
-- versions (F983051), data dictionary items (F9200) and package deployments (F98826).
CREATE TABLE F9862 (OBNM char(10), FCTNM char(32), EVSK char(36));
CREATE TABLE F983051 (PID char(10), VERS char(10), VCC1 char(1));
CREATE TABLE F9200 (DTAI char(10), GG char(1));
CREATE TABLE F98826 (MKEY char(15), PORTNUM numeric(5,0), PATHCD char(10), PKGNAME char(10), PKGSTS char(2),
	MMFNUM1 numeric(5,0), DPLYDATE date, DPLYTIME numeric(6,0));
