/*
 * Runs one assessment with a fuller card-binding event than the Demo example: user, card number,
 * card organisation, mobile, certificate number and expiry, plus a JSON list of unavailable
 * elements. It binds RiskService to a policy-query endpoint with access and secret set but no
 * product set. The raw Proposal is printed as JSON before any check. Only an OK proposal is then
 * routed by decision, and any decision other than accept or reject checks for a verify id or URI.
 */
package test;

import com.alibaba.fastjson.JSON;
import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.Knowledge;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.Proposal;
import com.ixvatec.sdk.RiskService;

import java.util.ArrayList;
import java.util.List;

public class TestQueryWithoutSignature {
    public static void main(String[] args) {
        //认证中策略知识集构造
        Knowledge knowledge = new Knowledge("EC_test", "ANTCLOUD");
        knowledge.getEvent().set("user_name","demo_user");       //直接set参数
        knowledge.getEvent().set("card_in_bank",false);
        knowledge.getEvent().set("card_org","银行");
        knowledge.getEvent().set("user_id","demo_user_01");
        knowledge.getEvent().set("card_no","219878992873892");
        knowledge.getEvent().set("card_org_name","银行");
        knowledge.getEvent().set("mobile","13000000001");
        knowledge.getEvent().set("user_cert","1324341");
        // The expiry is passed as a string of digits, not as a number.
        knowledge.getEvent().set("card_expir","1504557186000");
        List<String> unavailableElements=new ArrayList<String>();
        unavailableElements.add("password");
        // Sent as the JSON array string ["password"].
        knowledge.getEvent().set("unavailableElements", JSON.toJSONString(unavailableElements)); //以json格式传入




        //准备风险决策服务
        Binding binding = new Binding("http://host:port/gateway/policyquery.json");
            binding.setAccess("xxx");
            binding.setSecret("yyyyyy");


        // lookUp and bind are chained, and the value kept is the one bind returns.
        RiskService rp = LocateService.lookUp(RiskService.class).bind(binding);

        //进行决策，得到返回
        Proposal pro = rp.assess(knowledge);
        // Printed before the success check, so a failed or null proposal is still shown.
        System.out.println(JSON.toJSON(pro));

        // A null proposal or any code other than OK goes to the else branch.
        if(pro!=null&&"OK".equals(pro.getCode()))    //返回成功
        {

            switch (pro.getDecision())    //决策建议，accept表示放行，reject表示拒绝
            {
                case accept:{
                }
                break;
                case reject:{
                }
                break;
                // Reached for any decision that is neither accept nor reject.
                default:{
                    // A non-empty verify id or a non-empty verify URI alone is enough to take the
                    // recovery path.
                    if((pro.getVerifyId()!=null&&pro.getVerifyId().length()>0)||(pro.getVerifyUri()!=null&&pro.getVerifyUri().length()>0))
                    {
                        //得到建议进行挽回。
                    }
                }
                break;
            }

        }
        else {
            //报错，记录日志
        }

    }
}
