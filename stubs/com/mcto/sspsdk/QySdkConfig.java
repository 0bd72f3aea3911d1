// Stand-in for the iQIYI ad SDK (com.mcto.sspsdk, not served), an ad network:
// the start-up configuration.
package com.mcto.sspsdk;

public class QySdkConfig {
    public static Builder newAdConfig() {
        return new Builder();
    }

    public static class Builder {
        public Builder appId(String appId) { return this; }

        public Builder appName(String appName) { return this; }

        public Builder qyCustomMade(QyCustomMade customMade) { return this; }

        public Builder debug(boolean debug) { return this; }

        public QySdkConfig build() {
            return new QySdkConfig();
        }
    }
}
