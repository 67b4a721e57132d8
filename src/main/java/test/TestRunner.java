/*
 * Runs one assessment for the testyl_ANTCLOUD event in the ANTCLOUD context. The event holds three
 * string fields, and the binding has access, secret and product set. The bound RiskService's
 * assess call returns a Proposal, which is printed as JSON without any check on its code or
 * decision.
 */
package test;

import com.alibaba.fastjson.JSON;
import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.Knowledge;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.Proposal;
import com.ixvatec.sdk.RiskService;

public class TestRunner
{
    public static void main( String[] args )
    {
        //认证中策略知识集构造
        Knowledge knowledge = new Knowledge("testyl_ANTCLOUD", "ANTCLOUD");
        // Each value is passed as a string, including the amount field.
        knowledge.getEvent().set("user_id","aaa");       //直接set参数
        knowledge.getEvent().set("yewu2","1235");
        knowledge.getEvent().set("test_amt","1230");

        String access="xxx";
        String secret="yyyyyy";
        //准备风险决策服务
        Binding binding = new Binding("http://gateway-b.example/gateway/policyquery.json");
        binding.setAccess(access);
        binding.setSecret(secret);
        binding.setProduct("zzz");


        RiskService rp = LocateService.lookUp(RiskService.class).bind(binding);

        //进行决策，得到返回
        Proposal pro = rp.assess(knowledge);
        // No null or code check, so whatever assess returns is printed as is.
        System.out.println(JSON.toJSON(pro));
    }
}
