/*
 * Models a device's video encoding report, in which the outer object wraps one nested stream
 * description reached through subStream. The nested class groups bitrate, bitrate control mode,
 * compression format, frame rate, GOP and resolution, each with its own getter and setter. Its int
 * fields read 0 and its reference fields read null until they are set.
 */
package net.renleria.device.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 视频编码信息
 */
public class DeviceVideoEncodeResponse implements Serializable{

    /**
     * Stays null until setSubStream is called, so callers must check it before reading nested
     * values.
     */
    private DeviceVideoEncodeStreamResponse subStream;

    public DeviceVideoEncodeStreamResponse getSubStream() {
        return subStream;
    }

    public void setSubStream(DeviceVideoEncodeStreamResponse subStream) {
        this.subStream = subStream;
    }

    /**
     * Holds plain values with no cross-field checks, so any int is accepted for bitRate, fps and
     * gop, including 0 or negative numbers.
     */
    public static class DeviceVideoEncodeStreamResponse implements Serializable{
        // 码率
        private int bitRate;

        //码率控制 ctrl：控制 uncl：不控制
        private String bitRateControl;

        //压缩格式
        private String compression;

        //帧率
        private int fps;

        //GOP
        private int gop;

        //分辨率
        private List<Integer> resolution;

        public int getBitRate() {
            return bitRate;
        }

        public String getBitRateControl() {
            return bitRateControl;
        }

        public String getCompression() {
            return compression;
        }

        public int getFps() {
            return fps;
        }

        public int getGop() {
            return gop;
        }

        /**
         * Returns the stored list itself, so changes made through it appear in this object. The
         * number and order of its elements are whatever the producer supplied.
         */
        public List<Integer> getResolution() {
            return resolution;
        }

        public void setBitRate(int bitRate) {
            this.bitRate = bitRate;
        }

        public void setBitRateControl(String bitRateControl) {
            this.bitRateControl = bitRateControl;
        }

        public void setCompression(String compression) {
            this.compression = compression;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public void setGop(int gop) {
            this.gop = gop;
        }

        public void setResolution(List<Integer> resolution) {
            this.resolution = resolution;
        }
    }
}
