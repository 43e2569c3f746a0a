-- The task tables the menu index is built from, its index and status tables, the task view
-- business view V9001F (task relationships joined to their child tasks) as a database view, and
-- the web object security table. Character columns are blank padded;
-- columns the index build leaves empty are blank by default.
DROP VIEW IF EXISTS V9001F;
DROP TABLE IF EXISTS F9000, F9001, F9002, F9006, F9006D, F90012, F90013, F00950W;
CREATE TABLE F9000 (TASKID char(10), TASKNM char(30), TASKTYPE char(2), LNGTASK char(60), OBNM char(10), FMNM char(10),
	VER char(10), FUFTASK3 char(10), FUFTASK8 char(10), CMMDPATH char(256) DEFAULT ' ', EXEPARMS char(256) DEFAULT ' ');
CREATE TABLE F9001 (PARNTTSK char(10), CHILDTSK char(10), RLTYPE char(10), PRSSEQ numeric(8,0));
CREATE TABLE F9002 (TASKID char(10), LNGP char(2), LNGTASK char(60));
CREATE TABLE F9006 (RLTYPE char(10), PARNTTSK char(10), CHILDTSK char(10), VARNAME char(10), VARACTIVE char(1),
	OVNAME char(60) DEFAULT ' ', OVVERSION char(10) DEFAULT ' ');
CREATE TABLE F9006D (RLTYPE char(10), PARNTTSK char(10), CHILDTSK char(10), VARNAME char(10), LNGP char(2),
	OVNAME char(60) DEFAULT ' ');
CREATE TABLE F90012 ("user" char(10), RLTYPE char(10), PNTASKNM char(30), TVS char(1), TASKNM char(30),
	LNGP char(2) DEFAULT ' ', LNGTASK char(60), TSKDSCR char(200) DEFAULT ' ', OBNM char(10), FMNM char(10),
	VER char(10), FUFTASK8 char(10), TASKTYPE char(2), PRSSEQ numeric(8,0), MUSE char(10), JOBN char(10),
	PID char(10) DEFAULT ' ', UPMJ date, UPMT numeric(6,0));
CREATE TABLE F90013 ("user" char(10), TASKNM char(30), TISTATUS char(10), MUSE char(10), JOBN char(10),
	PID char(10) DEFAULT ' ', UPMJ date, UPMT numeric(6,0), URD date, URAB numeric(6,0));
CREATE VIEW V9001F AS SELECT R.PARNTTSK, R.CHILDTSK, R.RLTYPE, R.PRSSEQ, T.TASKID, T.TASKNM, T.TASKTYPE, T.LNGTASK,
	T.OBNM, T.FMNM, T.VER, T.FUFTASK8, T.CMMDPATH, T.EXEPARMS FROM F9001 R JOIN F9000 T ON R.CHILDTSK = T.TASKID;
CREATE TABLE F00950W (WOUSER char(10), WOSETY char(1), WOCAT char(10), WOACCESS char(1), OBNM char(10), FMNM char(10),
	VER char(10), SY char(4), SYR char(4), WOSECLVL char(1), WOUPDTPU char(1), WOADDPR char(1), WOADDPU char(1),
	WOOBNMS char(10), WOBNM char(30), WOVIEW char(1));
