/*
 * Holds an engine type and a count, both as Strings, so the count is never parsed or checked as a
 * number. toString wraps both in single quotes; for example, type x with count 3 prints as
 * EngineStatics{engineType='x', count='3'}.
 */
package net.renleria.model;

import java.io.Serializable;

public class EngineStatics implements Serializable {
    public String getCount() {
        return this.count;
    }

    public String getEngineType() {
        return this.engineType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String toString() {
        return "EngineStatics{engineType='" + this.engineType + '\'' + ", count='" + this.count + '\'' + '}';
    }

    public EngineStatics() {
    }

    /**
     * Takes the type first and the count second; both are Strings, so swapping them still
     * compiles.
     */
    public EngineStatics(String engineType, String count) {
        this.engineType = engineType;
        this.count = count;
    }

    public String engineType;
    public String count;
}
