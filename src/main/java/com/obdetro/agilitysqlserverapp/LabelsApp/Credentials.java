package com.obdetro.agilitysqlserverapp.LabelsApp;

/**
 * The storage keys read from the remote settings.
 */
public class Credentials {

    /**
     * Both keys are stored exactly as passed to the constructor, null included.
     */
    public String accessKey;
    public String secretKey;

    public Credentials(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }
}
