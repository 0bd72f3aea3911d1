/*
 * Describes network interfaces: the name of the default one, plus optional entries for eth0, ppp0
 * and wlan0. Each entry wraps an IPv4 address string.
 */
package net.renleria.device.entry;

import java.io.Serializable;

public class DeviceIfConfigResponse implements Serializable {

    /**
     * Held as a plain string, so nothing ties it to one of the three interface fields below.
     */
    private String defaultNetCard;
    private NetCard eth0;
    private NetCard ppp0;
    private NetCard wlan0;

    public String getDefaultNetCard() {
        return defaultNetCard;
    }

    public void setDefaultNetCard(String defaultNetCard) {
        this.defaultNetCard = defaultNetCard;
    }

    public NetCard getEth0() {
        return eth0;
    }

    public void setEth0(NetCard eth0) {
        this.eth0 = eth0;
    }

    public NetCard getPpp0() {
        return ppp0;
    }

    public void setPpp0(NetCard ppp0) {
        this.ppp0 = ppp0;
    }

    public NetCard getWlan0() {
        return wlan0;
    }

    public void setWlan0(NetCard wlan0) {
        this.wlan0 = wlan0;
    }

    /**
     * Reaching an address takes three steps, such as getWlan0().getIpV4Address().getIpAddress().
     * Any step may return null when that part was absent.
     */
    public static class NetCard implements Serializable {

        private IpV4Address ipV4Address;

        public IpV4Address getIpV4Address() {
            return ipV4Address;
        }

        public void setIpV4Address(IpV4Address ipV4Address) {
            this.ipV4Address = ipV4Address;
        }

        public static class IpV4Address implements Serializable {

            private String ipAddress;

            public String getIpAddress() {
                return ipAddress;
            }

            public void setIpAddress(String ipAddress) {
                this.ipAddress = ipAddress;
            }
        }
    }
}
