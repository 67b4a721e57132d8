/*
 * Holds what a profile query returns: the server code and message, the Profile that was sent, and
 * the list of ResultElem items built from the reply. Setters are package-private and return this
 * for chaining, so only code in com.ixvatec.sdk fills a Result. After a failed query only the
 * profile is set, and the code and message stay null.
 */
package com.ixvatec.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of one profile query. After a failure only the profile is set.
 */
public class Result {
    private String code;

    private String message;

    private Profile profile;

    /**
     * Starts as an empty list rather than null, so after a failure getResult is still safe to
     * iterate. The failure test checks that it is empty.
     */
    private List<ResultElem> result = new ArrayList<ResultElem>();

    public String getCode() {
        return code;
    }

    Result setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    Result setMessage(String message) {
        this.message = message;
        return this;
    }

    public Profile getProfile() {
        return profile;
    }

    Result setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    public List<ResultElem> getResult() {
        return result;
    }

    /**
     * Leaves the profile out, so the printout holds only what the server sent back.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("code").append("=").append(code).append(",");
        sb.append("message").append("=").append(message).append(",");
        sb.append("result").append("=").append(result);
        return sb.toString();
    }
}
