/*
 * Builds a profile query for one IP address and sends it through RiskService.query. The data nests
 * from the inside out: a map of named parameters, a list of such maps, a ProfileElem typed IP at
 * version 1.0, and a Profile whose request list holds that element. The binding's method is set
 * before lookup so that the query goes to the data-query method. The result is printed as text.
 */
package test;

import com.ixvatec.sdk.Binding;
import com.ixvatec.sdk.LocateService;
import com.ixvatec.sdk.Profile;
import com.ixvatec.sdk.ProfileElem;
import com.ixvatec.sdk.Result;
import com.ixvatec.sdk.RiskService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class TestQuery {
	public static void main(String[] args) {
		Binding binding = new Binding("", "", "test");
		// Selects the data-query method rather than the default assess call.
		binding.setMethod("riskplus.security.data.query");
		RiskService risk = LocateService.lookUp(RiskService.class);
		risk.bind(binding);
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("ip_address", "203.0.113.10");
		// Each map in this list is one parameter set for the element. Here there is a single set
		// holding ip_address.
		LinkedList<Map<String, String>> paramsList = new LinkedList<Map<String, String>>();
		paramsList.add(params);
		ProfileElem profileElem = new ProfileElem();
		profileElem.setType("IP");
		profileElem.setVersion("1.0");
		profileElem.setParams(paramsList);
		Profile profile = new Profile();
		// One ProfileElem per profile type; more types would be appended here.
		LinkedList<ProfileElem> reqInfo = new LinkedList<ProfileElem>();
		reqInfo.add(profileElem);
		profile.setReqInfo(reqInfo);

		
		
		try {
			//使用风险决策的SDK进行画像查询
			
			Result res = risk.query(profile);
			// This is inside the try, so a null result or a failed query is caught and its stack
			// trace printed.
			System.out.print(res.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
