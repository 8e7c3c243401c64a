// Stand-in for Tencent Cloud qcloud-foundation (not served): supplies the keys requests are signed
// with. The stand-in object store signs nothing, so it never asks for them.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
