/*
 * Holds one city entry as read by Gson from the city.json asset list, plus flags and an index the
 * app sets itself. Public fields and getter and setter pairs reach the same values.
 */
package com.raldator.weather.core.bean;

import java.io.Serializable;

/**
 * Gson fills these by field name, so renaming a field such as Street or longtitude stops it being
 * read unless the JSON keys change too. With no declared serialVersionUID, changing fields also
 * changes the class's serialized identity.
 */
public class CityInfo implements Serializable {

    public String code;
    public String name;
    public String province;
    public String fullpinyin;
    public String shortpinyin;
    public String district;
    public String solr;

    public String getSolr() {
        return solr;
    }

    public void setSolr(String solr) {
        this.solr = solr;
    }

    public String Street;


    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        Street = street;
    }

    /**
     * Read by isDefault() and written by setDefault(); the field and method share a name, which
     * Java allows.
     */
    public boolean isDefault;

    public double latitude;
    public double longtitude;
    public int index = 0;

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    /**
     * Defaults to false and is written only through setLocation(boolean) or directly; it does not
     * depend on latitude or longtitude.
     */
    public boolean isLocation = false;

    /**
     * Fills every field except district, Street, isDefault, index and isLocation, which keep their
     * defaults.
     */
    public CityInfo(String code, String name, String province, String fullpinyin, String shortpinyin, double latitude, double longtitude, String solr) {
        super();
        this.code = code;
        this.name = name;
        this.province = province;
        this.fullpinyin = fullpinyin;
        this.shortpinyin = shortpinyin;
        this.latitude = latitude;
        this.longtitude = longtitude;
        this.solr = solr;
    }

    /**
     * Sets only solr and index; the other fields stay null, zero or false.
     */
    public CityInfo(String solr, int index) {
        this.solr = solr;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    public String getShortpinyin() {
        return shortpinyin;
    }

    public void setShortpinyin(String shortpinyin) {
        this.shortpinyin = shortpinyin;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
