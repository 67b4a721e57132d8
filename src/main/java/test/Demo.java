/*
 * Example of one risk assessment. It fills a Knowledge event for the EC_test event in the ANTCLOUD
 * context, binds RiskService to a policy-query endpoint with product, access and secret set, and
 * calls assess. A successful Proposal is then routed on its decision: accept, reject, or any other
 * value, which may carry a verify id or URI to start recovery.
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

public class Demo {
    public static void main(String[] args) {

        //认证中策略知识集构造
        Knowledge knowledge = new Knowledge("EC_test", "ANTCLOUD");
        knowledge.getEvent().set("user_name","");       //直接set参数
        knowledge.getEvent().set("card_in_bank",false);
        knowledge.getEvent().set("card_org","");
        knowledge.getEvent().set("user_id","");
        List<String> unavailableElements=new ArrayList<String>();
        unavailableElements.add("password");
        // The list is turned into a JSON array string, so here the value sent is ["password"] and
        // not a Java list.
        knowledge.getEvent().set("unavailableElements", JSON.toJSONString(unavailableElements)); //以json格式传入

        //准备风险决策服务
        Binding binding = new Binding("http://gateway-a.example/gateway/policyquery.json");
        binding.setProduct("prodctID");
        binding.setAccess("myAccess");
        binding.setSecret("mySecret");

        RiskService rp = LocateService.lookUp(RiskService.class).bind(binding);

        //进行决策，得到返回
        Proposal pro = rp.assess(knowledge);

        // The null check comes first, so getCode is never called on a missing proposal. Putting
        // the literal first keeps a null code from throwing.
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
                // Every decision other than accept and reject lands here.
                default:{
                    // Either field being non-empty is enough: a null id with a URI of length 5
                    // still takes the recovery path.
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
