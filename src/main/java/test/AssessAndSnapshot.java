/*
 * Assesses one payment event against a live endpoint and prints the Proposal, then fetches and
 * prints that event's snapshot as JSON. The three arguments are used as endpoint, access key and
 * secret, in that order. Fewer than three end in an ArrayIndexOutOfBoundsException. The same
 * Binding serves both services, so both calls use one set of keys.
 */
package test;

import com.alibaba.fastjson.JSON;
import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.Knowledge;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.Proposal;
import com.ixvatec.sdk.RiskService;
import com.ixvatec.sdk.snapshot.SnapshotService;

/**
 * Assesses one payment and prints the Proposal, then that event's snapshot.
 * Arguments: endpoint, access key, secret.
 */
public class AssessAndSnapshot {
    public static void main(String[] args) {
        Knowledge knowledge = new Knowledge("EC_PAY", "ANTCLOUD");
        knowledge.getEvent().setUserId("demo_user_01").setMobile("13000000001").setAmt("1200");

        Binding binding = new Binding(args[0]);
        binding.setAccess(args[1]);
        binding.setSecret(args[2]);

        Proposal proposal = LocateService.lookUp(RiskService.class).bind(binding).assess(knowledge);
        System.out.println(proposal);

        SnapshotService snapshotService = LocateService.lookSnapshot(SnapshotService.class).bind(binding);
        // The snapshot is looked up by the proposal id, which is the event id the assessment
        // produced.
        System.out.println(JSON.toJSONString(snapshotService.eventSnapshot(proposal.getId())));
    }
}
