/*
 * Serializable carrier for the common fields of a request: a command, a platform field, a version
 * and a user key id. The constructor takes the command and fills the platform field, so version
 * and user key id stay null until their setters run.
 */
package com.brimelix.pzz.common;

import java.io.Serializable;

public class RequestCommonModel implements Serializable{
    
    private String requestCommand;
    
    private String palt;
    
    private String version;
    
    private String userKeyId;

    /**
     * Each field is printed in single quotes, so a field that was never set shows as 'null'.
     */
    @Override
    public String toString() {
        return "RequestCommonModel{" +
                "requestCommand='" + requestCommand + '\'' +
                ", palt='" + palt + '\'' +
                ", version='" + version + '\'' +
                ", userKeyId='" + userKeyId + '\'' +
                '}';
    }

    public String getUserKeyId() {
        return userKeyId;
    }

    public void setUserKeyId(String userKeyId) {
        this.userKeyId = userKeyId;
    }

    public String getPalt() {
        return palt;
    }

    public void setPalt(String palt) {
        this.palt = palt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    
    /**
     * No no-arg constructor is declared, so every instance is built with a command. palt is set to
     * "android" here and can still be changed later with setPalt.
     */
    public RequestCommonModel(String cmd){
        requestCommand=cmd;
        setPalt("android");
    }
    
    public String getRequestCommand() {
        return requestCommand;
    }

    public void setRequestCommand(String requestCommand) {
        this.requestCommand = requestCommand;
    }
}
