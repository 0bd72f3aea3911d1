/*
 * Plain mutable data holder for one athlete's details. Each getter returns its field and each
 * setter assigns it directly, with no validation, conversion or defaulting. It implements
 * Serializable and every field is a primitive or a String, so the whole object can go through Java
 * serialization.
 */
package net.renleria.usermainpage;

import java.io.Serializable;

public class AthleteDetailEntry implements Serializable {


    /**
     * The id is a long and stays 0 until setId is called.
     */
    private long id;
    private String name;
    private String birthday;
    /**
     * The identity-card type and the gender are plain int codes, and the class puts no limit on
     * their values.
     */
    private int idCardType;
    private String idNumber;
    private int gender;
    private String number;
    /**
     * Height and weight are kept as text, and nothing here parses them as numbers, so any string
     * is accepted.
     */
    private String height;
    private String weight;
    private String address;
    private String portrait;
    /**
     * beginPlay and beginPlayLabel are stored separately, so setting one leaves the other
     * unchanged.
     */
    private String beginPlay;
    private String beginPlayLabel;
    /**
     * This flag defaults to false for a new instance.
     */
    private boolean enable;
    /**
     * location and strLocation are independent fields, and the class never derives one from the
     * other.
     */
    private int location;
    private String strLocation;

    public String getAddress() {
        return address;
    }

    public String getBeginPlay() {
        return beginPlay;
    }

    public String getBeginPlayLabel() {
        return beginPlayLabel;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public int getIdCardType() {
        return idCardType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getStrLocation() {
        return strLocation;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeginPlay(String beginPlay) {
        this.beginPlay = beginPlay;
    }

    public void setBeginPlayLabel(String beginPlayLabel) {
        this.beginPlayLabel = beginPlayLabel;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdCardType(int idCardType) {
        this.idCardType = idCardType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setStrLocation(String strLocation) {
        this.strLocation = strLocation;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
