// Stand-in for the camera vendor SDK's com.videogo.openapi.bean.EZAccessToken (not served by any
// registry): the access token the SDK was given.
package com.videogo.openapi.bean;

public class EZAccessToken {
    private String accessToken;

    public EZAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
