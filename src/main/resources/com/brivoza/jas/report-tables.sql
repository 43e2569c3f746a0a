-- The tables the report output servlet (ube) reads: the machines (F9650; a virtual host has usage
-- 21), the jobs with the name of their output (F986110) and the outputs kept in the report
-- repository (F986110R; compressed, but for PDFs and archives). Character columns are blank
-- padded; USER is a word of SQL: quoted.
DROP TABLE IF EXISTS F986110, F986110R, F9650;
CREATE TABLE F9650 (MKEY varchar(15), PORTNUM numeric(5,0), USAGE char(2));
CREATE TABLE F986110 (EXEHOST char(15), JOBNBR numeric(8,0), "user" char(10), FNDFUF2 char(50), SRVBLOBA bytea);
CREATE TABLE F986110R (EXEHOST char(15), JOBNBR numeric(8,0), PRTQ char(30), FITYPE char(3), FISZE numeric(15,0),
	FIEXT char(10), FIDATBLB bytea);
