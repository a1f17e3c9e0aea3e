package com.obdetro.agilitysqlserverapp.LabelsApp;

/**
 * Empty class; nothing refers to it.
 */
public class LabelsAmazonS3 {
}
