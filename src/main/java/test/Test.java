package test;

import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.Knowledge;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.Proposal;
import com.ixvatec.sdk.RiskService;

public class Test {
	
	public static void main(String[] args) {
		Binding binding = new Binding("", "", "test");
		RiskService risk = LocateService.lookUp(RiskService.class);
		risk.bind(binding);
		Proposal proposal = null;
		Knowledge knowledge = new Knowledge("EC_LOGIN");
		try {
			knowledge.getEvent().set("user_id", "2088123456789")
			.set("user_name", "13000000000")
			.set("latitude", "13000000000")
			.set("ip", "203.0.113.10");
			// Any exception from building the event or assessing is printed and proposal stays
			// null. The print then shows null and no branch runs.
			proposal = risk.assess(knowledge);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.print(proposal);
		if (proposal != null && "OK".equals(proposal.getCode())) {
			// code to process the returns
			switch (proposal.getDecision()) {
			case reject: {
			}
				break;
			case accept: {
			}
				break;
			// Reached for every decision other than reject or accept.
			default: {
				if ((proposal.getVerifyId() != null && proposal.getVerifyId().length() > 0)||(proposal.getVerifyUri() != null && proposal.getVerifyUri().length()>0)) {
					//consider to verify
				}
			}
				break;
			}
		}
	}
}
