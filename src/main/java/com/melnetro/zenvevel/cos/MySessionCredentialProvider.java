package com.melnetro.zenvevel.cos;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

/**
 * Hands the object store the key pair of the upload location (from the server's upload config)
 * that requests are signed with.
 */
public class MySessionCredentialProvider implements QCloudCredentialProvider {

    private final String mSecretId;
    private final String mSecretKey;

    public MySessionCredentialProvider(String secretId, String secretKey) {
        mSecretId = secretId;
        mSecretKey = secretKey;
    }
}
