package com.garsadex.pom.model.bean;

/**
 * One second-level industry with its scenes.
 */
public class IndustrySceneSet {


}
