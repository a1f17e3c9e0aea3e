package com.obdetro.agilitysqlserverapp.LabelsApp;

/**
 * Empty class; nothing refers to it in these files.
 */
public class LabelsAmazonS3 {
}
