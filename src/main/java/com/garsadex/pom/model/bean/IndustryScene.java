package com.garsadex.pom.model.bean;

/**
 * One industry application scene.
 */
public class IndustryScene {


}
