/*
 * Holds a car detail response with the outer info, specs and discription texts alongside flattened
 * car, configuration and spec fields. It extends WisdomCarBean, so it also carries whatever that
 * class declares. Every member is a plain accessor with no conversion.
 */
package com.lanvinor.zhyg.model.bean;

/**
 * 汽车详情：外层 info/specs/discription，info 为车本身及配置，specs 的元素为亮点
 */
public class CarConfigure extends WisdomCarBean {
    /**
     * These three are Strings, so any nested content in them stays unparsed text in this class.
     */
    private String info;
    private String specs;
    private String discription;
    /**
     * Configuration values such as carType, size, gear, drivingType, engineType and oysterSauce
     * are all Strings passed through unchanged.
     */
    private String carType;
    private String size;
    private String gear;
    private String drivingType;
    private String engineType;
    private String oysterSauce;
    /**
     * The array reference is stored and returned as is, so a caller that changes its elements
     * changes this bean too; it is null until set.
     */
    private String[] colourNames;
    /**
     * The spec fields hold a single entry's name, logo and description, not a list of them.
     */
    private String specName;
    private String specLogo;
    private String specDescription;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getGear() {
        return gear;
    }

    public void setGear(String gear) {
        this.gear = gear;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getOysterSauce() {
        return oysterSauce;
    }

    public void setOysterSauce(String oysterSauce) {
        this.oysterSauce = oysterSauce;
    }

    public String[] getColourNames() {
        return colourNames;
    }

    public void setColourNames(String[] colourNames) {
        this.colourNames = colourNames;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecLogo() {
        return specLogo;
    }

    public void setSpecLogo(String specLogo) {
        this.specLogo = specLogo;
    }

    public String getSpecDescription() {
        return specDescription;
    }

    public void setSpecDescription(String specDescription) {
        this.specDescription = specDescription;
    }
}
