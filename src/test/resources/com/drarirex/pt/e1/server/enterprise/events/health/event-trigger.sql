-- The event trigger of the events system on its transfer table, and the DB2 catalog view of
-- triggers (syscat.triggers) that the health check reads, here over PostgreSQL's pg_trigger.
CREATE TABLE IF NOT EXISTS f90710 (etevntid varchar(255));
CREATE OR REPLACE FUNCTION f90710_evt_rib() RETURNS trigger LANGUAGE plpgsql AS 'BEGIN RETURN NEW; END';
DROP TRIGGER IF EXISTS "F90710_EVT_RIB" ON f90710;
CREATE TRIGGER "F90710_EVT_RIB" AFTER INSERT ON f90710 FOR EACH ROW EXECUTE FUNCTION f90710_evt_rib();
CREATE SCHEMA IF NOT EXISTS syscat;
CREATE OR REPLACE VIEW syscat.triggers AS
	SELECT tgname::varchar(128) AS trigname, CASE tgenabled WHEN 'D' THEN 'N' ELSE 'Y' END::char(1) AS enabled
	FROM pg_trigger;
