/*
 * Holds one selected specification as four plain string fields: the property id, the chosen
 * value's id and name, and the parent property's name. The setters store whatever they get,
 * including null, and nothing checks that the four fields agree.
 */
package com.draderel.appk.flower.data;

/**
 * 已选的商品规格
 */
public class PropertyData {
	private String propertyId;
	private String propertyVauleId;
	private String propertyVauleName;
	private String propertyParentName;

	public String getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(String propertyId) {
		this.propertyId = propertyId;
	}

	public String getPropertyVauleId() {
		return propertyVauleId;
	}

	public void setPropertyVauleId(String propertyVauleId) {
		this.propertyVauleId = propertyVauleId;
	}

	public String getPropertyVauleName() {
		return propertyVauleName;
	}

	public void setPropertyVauleName(String propertyVauleName) {
		this.propertyVauleName = propertyVauleName;
	}

	public String getPropertyParentName() {
		return propertyParentName;
	}

	public void setPropertyParentName(String propertyParentName) {
		this.propertyParentName = propertyParentName;
	}
}
