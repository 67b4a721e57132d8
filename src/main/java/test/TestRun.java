/*
 * Assesses an EC_REGISTER event using a binding built from two empty strings and "prod". The event
 * is filled by chained set calls before assess runs. The proposal is printed and then routed by
 * decision only when it is non-null with code OK. A non-empty verify id or URI in the default
 * branch marks a case to verify.
 */
package test;

import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.Knowledge;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.Proposal;
import com.ixvatec.sdk.RiskService;

public class TestRun {
	public static void main(String[] args) {
		// The third argument here is "prod", where the query examples pass "test".
		Binding binding = new Binding("", "", "prod");
		RiskService risk = LocateService.lookUp(RiskService.class);
		risk.bind(binding);
		Proposal proposal = null;
		Knowledge knowledge = new Knowledge("EC_REGISTER");
		try {
			knowledge.getEvent().set("user_id", "201707274911688410002213G000197")
			.set("event_code", "EC_REGISTER")
			.set("is_cloud_identify", "false")
			.set("ip", "203.0.113.10");
			// A failure is printed, leaving proposal null.
			proposal = risk.assess(knowledge);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Prints "null" when assess failed or threw, because proposal keeps its initial null.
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
			default: {

				// Either field being non-empty is enough to take the verify path.
				if ((proposal.getVerifyId() != null && proposal.getVerifyId().length() > 0)||(proposal.getVerifyUri() != null && proposal.getVerifyUri().length()>0)) {
					//consider to verify
				}
			}
				break;
			}
		}
	}
}
