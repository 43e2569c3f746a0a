package com.brivoza.system.kernel;

/**
 * The Object Configuration Manager that LaunchUBE and XmlpReportProcessor require to be installed
 * before they look up where a report runs.
 */
public interface OCMInterface {
}
