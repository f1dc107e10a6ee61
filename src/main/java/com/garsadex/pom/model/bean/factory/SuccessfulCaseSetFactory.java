/*
 * Builds a fixed, ordered list of eight case categories, each a new SuccessfulCaseSet with an id
 * and a title, starting with the id-0 entry titled for all cases.
 */
package com.garsadex.pom.model.bean.factory;

import com.garsadex.pom.model.bean.SuccessfulCaseSet;

import java.util.ArrayList;
import java.util.List;

public class SuccessfulCaseSetFactory {
    public static List<SuccessfulCaseSet> getSuccessfulCaseSets() {
        List<SuccessfulCaseSet> sets = new ArrayList<>();
        SuccessfulCaseSet all = new SuccessfulCaseSet();
        // Adding before setting id and title works because the list holds the object reference, so
        // later setter calls show through the list.
        sets.add(all);
        all.setId(0);
        all.setTitle("全部");

        SuccessfulCaseSet government = new SuccessfulCaseSet();
        sets.add(government);
        // Ids jump from 0 to 4 and then run up to 10 in list order; nothing here uses ids 1 to 3.
        government.setId(4);
        government.setTitle("政府");

        SuccessfulCaseSet education = new SuccessfulCaseSet();
        sets.add(education);
        education.setId(5);
        education.setTitle("教育");

        SuccessfulCaseSet finance = new SuccessfulCaseSet();
        sets.add(finance);
        finance.setId(6);
        finance.setTitle("金融");

        SuccessfulCaseSet carrier = new SuccessfulCaseSet();
        sets.add(carrier);
        carrier.setId(7);
        carrier.setTitle("运营商");

        SuccessfulCaseSet enterprise = new SuccessfulCaseSet();
        sets.add(enterprise);
        enterprise.setId(8);
        enterprise.setTitle("大企业");

        SuccessfulCaseSet treatment = new SuccessfulCaseSet();
        sets.add(treatment);
        treatment.setId(9);
        treatment.setTitle("医疗");

        SuccessfulCaseSet commercial = new SuccessfulCaseSet();
        sets.add(commercial);
        commercial.setId(10);
        commercial.setTitle("商业");

        return sets;
    }
}
