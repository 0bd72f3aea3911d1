/*
 * Serializable holder for eight float values, with a no-arg constructor and a full constructor;
 * there is no logic beyond reads and writes.
 */
package net.renleria.model;

import java.io.Serializable;

/**球员的初始能力值
 *
 *
 */

public class Ability implements Serializable{

    private float a;
    private float y;
    private float b;
    private float s;
    private float y3;
    private float r0;
    private float y1;
    private float r;

    /**
     * Leaves all eight fields at 0.0f, the float default, so an unset value cannot be told apart
     * from a real zero.
     */
    public Ability(){

    }

    public float getA() {
        return a;
    }

    public float getB() {
        return b;
    }

    public float getR() {
        return r;
    }

    public float getR0() {
        return r0;
    }

    public float getS() {
        return s;
    }

    public float getY(){
        return y;
    }

    public float getY1() {
        return y1;
    }

    public float getY3() {
        return y3;
    }

    public void setA(float a){
        this.a = a;
    }

    public void setB(float b) {
        this.b = b;
    }

    public void setR(float r) {
        this.r = r;
    }

    public void setR0(float r0) {
        this.r0 = r0;
    }

    public void setS(float s) {
        this.s = s;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public void setY3(float y3) {
        this.y3 = y3;
    }

    /**
     * Parameters come in the order a, y, b, s, y3, r0, y1, r, not in getter order, and all are
     * floats, so a swapped argument compiles and silently lands in the wrong field.
     */
    public Ability(float a, float y, float b, float s, float y3, float r0,
                   float y1, float r) {
        this.a = a;
        this.y = y;
        this.b = b;
        this.s = s;
        this.y3 = y3;
        this.r0 = r0;
        this.y1 = y1;
        this.r = r;
    }

}
