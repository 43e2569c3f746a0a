package com.brivoza.system.kernel;

/**
 * The Object Configuration Manager that LaunchUBE and XmlpReportProcessor require to be installed
 * before they look up where a report runs: com.brivoza.database.services.ocm.OCM, which
 * OCMServiceFactory installs when it builds it.
 */
public interface OCMInterface {
}
