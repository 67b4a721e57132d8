/*
 * Turns a profile-query response into a Result: code and message, then one ResultElem per entry of
 * the result array, with its type and infos maps, appended to the Result's list. error returns a
 * Result carrying only the profile.
 */
package com.ixvatec.sdk;

import cn.com.antcloud.api.common.GwJsons;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ResultBuilder {

    public static Result error(Profile profile) {
        return new Result().setProfile(profile);
    }

    public static Result buildUp(Profile profile, String data) {
        JSONObject result = GwJsons.parse(data);
        String code = result.getString("result_code");
        String message = result.getString("result_msg");
        Result profileResult = new Result().setProfile(profile).setCode(code).setMessage(message);
        JSONArray resultArray = result.getJSONArray("result");
        // The result array is required: when it is missing, getJSONArray returns null and this
        // loop throws NullPointerException, which query turns into an error Result; a missing
        // infos array fails the same way.
        for (Object object : resultArray) {
            ResultElem resultElem =  new ResultElem();
            JSONObject jsonObject = (JSONObject) object;
            resultElem.setType(jsonObject.getString("type"));
            List<Map<String, String>> infosList = new LinkedList<Map<String, String>>();
            for (Object obj : jsonObject.getJSONArray("infos")) {
                // The cast is unchecked and values are not converted, so non-string values stay as
                // parsed.
                infosList.add((Map<String, String>) obj);
            }
            resultElem.setInfos(infosList);
            profileResult.getResult().add(resultElem);
        }

        return profileResult;
    }
}
