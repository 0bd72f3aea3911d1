/*
 * Groups child request policies under one ad listener, keyed by each child's getType() value and
 * kept in insertion order. Subclasses such as the stream policy register children through
 * addRequestPolicy, and callers look them up by type. toString renders every child as a JSON
 * entry.
 */
package com.norrinix.loader.policy;

import com.fenlero.immo.Preconditions;
import com.norrinix.common.ReaperJSONObject;
import com.norrinix.loader.listener.AdListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按类型组合多个请求策略的父策略
 *
 */
public class SupperPolicy implements AdRequestPolicy {
    public AdListener listener;
    /**
     * Insertion-ordered, so toString lists children in the order they were added. Re-adding a type
     * replaces the value but keeps its original position.
     */
    public Map<Integer, AdRequestPolicy> policies;

    public SupperPolicy(AdListener listener) {
        Preconditions.checkNotNull(listener, "adListener不能为null");
        policies = new LinkedHashMap<>();

        if (null == listener) {
            throw new IllegalArgumentException("must set ad listener.");
        }
        this.listener = listener;
    }

    public void addRequestPolicy(AdRequestPolicy policy) {
        // Null policies are silently skipped.
        if (policy != null) {
            policies.put(policy.getType(), policy);
        }
    }

    @Override
    public AdListener getListener() {
        return listener;
    }

    public AdRequestPolicy getRequestPolicy(int type) {
        // Returns null when no child of that type was added.
        return policies.get(type);
    }

    @Override
    public int getType() {
        return TYPE_SUPPER;
    }

    @Override
    public long getTimeOut() {
        // The base policy reports 0; the splash policy overrides this to supply a real timeout.
        return 0;
    }

    @Override
    public String getTypeName() {
        return "POLICY_SUPPER";
    }

    @Override
    public String toString() {
        ReaperJSONObject jsonObject = new ReaperJSONObject();
        Iterator<Map.Entry<Integer, AdRequestPolicy>> iterator = policies.entrySet().iterator();
        Map.Entry<Integer, AdRequestPolicy> entry;
        int key;
        AdRequestPolicy policy;
        while (iterator.hasNext()) {
            entry = iterator.next();
            key = entry.getKey();
            policy = entry.getValue();
            // Each key is the child's type as a string, and each value is that child's own
            // toString output.
            jsonObject.put(String.valueOf(key), policy.toString());
        }
        return jsonObject.toString();
    }

}
