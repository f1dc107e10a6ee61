package com.garsadex.pom.model.bean;

/**
 * One robot of the intelligent customer service.
 */
public class IntelligentRobotInfo {

    public String name;

    public String getName() {
        return name;
    }
}
