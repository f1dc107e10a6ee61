/*
 * An EDR-named subclass of ClickRightWebActivity that adds no members.
 */
package com.garsadex.pom.module.demo_environment.edr;

import com.garsadex.pom.module.demo_environment.ClickRightWebActivity;

public class EDRWebActivity extends ClickRightWebActivity {

}
