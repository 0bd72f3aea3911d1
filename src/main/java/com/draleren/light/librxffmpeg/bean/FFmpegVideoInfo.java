/*
 * Holds media details as String fields, filled by FFmpegFunc.getMediaInfo, which turns the
 * library's key=value text into a JSON object and parses it into this class through
 * LibFFmpegGsonUtils. Getters and setters read and write each field one-to-one, with no parsing,
 * defaults or checks. A field that is never set stays null, its Java default, so callers must
 * expect null from any getter. toString prints every field for logging. Implementing Serializable
 * lets an instance travel where Java serialization is used, and since every field is a String no
 * other types must be serializable.
 */
package com.draleren.light.librxffmpeg.bean;

import java.io.Serializable;

public class FFmpegVideoInfo implements Serializable {
    /**
     * First of nine audiostream_ fields; like every field here it is a String, so numeric text
     * such as a rate or size must be parsed by the caller, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String audiostream_avcodocname;
    private String audiostream_codec_fourcc;
    /**
     * Kept as text exactly as received, so a value like "128000" needs parsing before any
     * arithmetic.
     */
    private String audiostream_codecpar_bit_rate;
    private String audiostream_codecpar_channels;
    private String audiostream_codecpar_codec_type;
    private String audiostream_codecpar_sample_rate;
    /**
     * One of three separate duration fields, beside duration and videostream_duration; none falls
     * back to another when missing.
     */
    private String audiostream_duration;
    private String audiostream_profilestring;
    private String audiostream_size;
    /**
     * Start of the container-level fields, which run through url and carry no stream prefix; each
     * value is the text after the first '=' of its pair, so it may itself contain '='.
     */
    private String bit_rate;
    private String compatible_brands;
    private String creation_time;
    /**
     * Paired with display_aspect_ratio_num; a caller combining the two must parse both and handle
     * either being null or zero.
     */
    private String display_aspect_ratio_den;
    private String display_aspect_ratio_num;
    /**
     * Container duration, independent of the per-stream durations; it may be set while they are
     * null, or the reverse.
     */
    private String duration;
    /**
     * Separate from audiostream_size and videostream_size; none is derived from the others.
     */
    private String filesize;
    private String iformat_long_name;
    private String iformat_name;
    private String major_brand;
    private String max_interleave_delta;
    private String max_picture_buffer;
    private String max_ts_probe;
    private String minor_version;
    private String pix_fmt_name;
    /**
     * Held as one plain string, not a list, so any separators inside stay as received and a caller
     * must split them itself.
     */
    private String protocol_blacklist;
    private String protocol_whitelist;
    /**
     * The url value is the raw text after the first '=' of its pair, so any '=' within it is kept.
     */
    private String url;
    /**
     * First of twenty videostream_ fields; they are set independently of the audiostream_ fields,
     * so a file with only one stream type may leave the other group null.
     */
    private String videostream_avcodocname;
    private String videostream_avg_frame_rate;
    private String videostream_codec_fourcc;
    private String videostream_codec_time_base;
    private String videostream_codecpar_bit_rate;
    private String videostream_codecpar_bits_per_coded_sample;
    private String videostream_codecpar_bits_per_raw_sample;
    private String videostream_codecpar_codec_type;
    /**
     * Height and width are separate strings; parse both before computing a frame size, e.g. "1080"
     * and "1920" give 1920 by 1080 only after conversion.
     */
    private String videostream_codecpar_height;
    private String videostream_codecpar_width;
    private String videostream_duration;
    private String videostream_nb_frames;
    private String videostream_profilestring;
    private String videostream_r_frame_rate;
    /**
     * Paired with videostream_sample_aspect_ratio_num; both must be parsed and checked for null or
     * zero before they are combined.
     */
    private String videostream_sample_aspect_ratio_den;
    private String videostream_sample_aspect_ratio_num;
    private String videostream_size;
    /**
     * Stored beside the separate videostream_time_base_den and videostream_time_base_num fields;
     * the three are filled independently and never checked against each other.
     */
    private String videostream_time_base;
    private String videostream_time_base_den;
    private String videostream_time_base_num;

    /**
     * Every getter returns the stored reference unchanged and gives null when the field was never
     * set; none converts text to numbers.
     */
    public String getAudiostream_avcodocname() {
        return audiostream_avcodocname;
    }

    public String getAudiostream_codec_fourcc() {
        return audiostream_codec_fourcc;
    }

    public String getAudiostream_codecpar_bit_rate() {
        return audiostream_codecpar_bit_rate;
    }

    public String getAudiostream_codecpar_channels() {
        return audiostream_codecpar_channels;
    }

    public String getAudiostream_codecpar_codec_type() {
        return audiostream_codecpar_codec_type;
    }

    public String getAudiostream_codecpar_sample_rate() {
        return audiostream_codecpar_sample_rate;
    }

    public String getAudiostream_duration() {
        return audiostream_duration;
    }

    public String getAudiostream_profilestring() {
        return audiostream_profilestring;
    }

    public String getAudiostream_size() {
        return audiostream_size;
    }

    public String getBit_rate() {
        return bit_rate;
    }

    public String getCompatible_brands() {
        return compatible_brands;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public String getDisplay_aspect_ratio_den() {
        return display_aspect_ratio_den;
    }

    public String getDisplay_aspect_ratio_num() {
        return display_aspect_ratio_num;
    }

    /**
     * Returns only the container-level value; use the stream getters for per-stream durations.
     */
    public String getDuration() {
        return duration;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getIformat_long_name() {
        return iformat_long_name;
    }

    public String getIformat_name() {
        return iformat_name;
    }

    public String getMajor_brand() {
        return major_brand;
    }

    public String getMax_interleave_delta() {
        return max_interleave_delta;
    }

    public String getMax_picture_buffer() {
        return max_picture_buffer;
    }

    public String getMax_ts_probe() {
        return max_ts_probe;
    }

    public String getMinor_version() {
        return minor_version;
    }

    public String getPix_fmt_name() {
        return pix_fmt_name;
    }

    public String getProtocol_blacklist() {
        return protocol_blacklist;
    }

    public String getProtocol_whitelist() {
        return protocol_whitelist;
    }

    public String getUrl() {
        return url;
    }

    public String getVideostream_avcodocname() {
        return videostream_avcodocname;
    }

    public String getVideostream_avg_frame_rate() {
        return videostream_avg_frame_rate;
    }

    public String getVideostream_codec_fourcc() {
        return videostream_codec_fourcc;
    }

    public String getVideostream_codec_time_base() {
        return videostream_codec_time_base;
    }

    public String getVideostream_codecpar_bit_rate() {
        return videostream_codecpar_bit_rate;
    }

    public String getVideostream_codecpar_bits_per_coded_sample() {
        return videostream_codecpar_bits_per_coded_sample;
    }

    public String getVideostream_codecpar_bits_per_raw_sample() {
        return videostream_codecpar_bits_per_raw_sample;
    }

    public String getVideostream_codecpar_codec_type() {
        return videostream_codecpar_codec_type;
    }

    /**
     * Returns text, not an int, so layout code must parse it and cope with null when the file has
     * no video stream data.
     */
    public String getVideostream_codecpar_height() {
        return videostream_codecpar_height;
    }

    public String getVideostream_codecpar_width() {
        return videostream_codecpar_width;
    }

    public String getVideostream_duration() {
        return videostream_duration;
    }

    public String getVideostream_nb_frames() {
        return videostream_nb_frames;
    }

    public String getVideostream_profilestring() {
        return videostream_profilestring;
    }

    public String getVideostream_r_frame_rate() {
        return videostream_r_frame_rate;
    }

    public String getVideostream_sample_aspect_ratio_den() {
        return videostream_sample_aspect_ratio_den;
    }

    public String getVideostream_sample_aspect_ratio_num() {
        return videostream_sample_aspect_ratio_num;
    }

    public String getVideostream_size() {
        return videostream_size;
    }

    public String getVideostream_time_base() {
        return videostream_time_base;
    }

    public String getVideostream_time_base_den() {
        return videostream_time_base_den;
    }

    public String getVideostream_time_base_num() {
        return videostream_time_base_num;
    }

    /**
     * Every setter stores the given String as is, with no validation, so null or empty text
     * replaces any earlier value without error.
     */
    public void setAudiostream_avcodocname(String audiostream_avcodocname) {
        this.audiostream_avcodocname = audiostream_avcodocname;
    }

    public void setAudiostream_codec_fourcc(String audiostream_codec_fourcc) {
        this.audiostream_codec_fourcc = audiostream_codec_fourcc;
    }

    public void setAudiostream_codecpar_bit_rate(String audiostream_codecpar_bit_rate) {
        this.audiostream_codecpar_bit_rate = audiostream_codecpar_bit_rate;
    }

    public void setAudiostream_codecpar_channels(String audiostream_codecpar_channels) {
        this.audiostream_codecpar_channels = audiostream_codecpar_channels;
    }

    public void setAudiostream_codecpar_codec_type(String audiostream_codecpar_codec_type) {
        this.audiostream_codecpar_codec_type = audiostream_codecpar_codec_type;
    }

    public void setAudiostream_codecpar_sample_rate(String audiostream_codecpar_sample_rate) {
        this.audiostream_codecpar_sample_rate = audiostream_codecpar_sample_rate;
    }

    public void setAudiostream_duration(String audiostream_duration) {
        this.audiostream_duration = audiostream_duration;
    }

    public void setAudiostream_profilestring(String audiostream_profilestring) {
        this.audiostream_profilestring = audiostream_profilestring;
    }

    public void setAudiostream_size(String audiostream_size) {
        this.audiostream_size = audiostream_size;
    }

    public void setBit_rate(String bit_rate) {
        this.bit_rate = bit_rate;
    }

    public void setCompatible_brands(String compatible_brands) {
        this.compatible_brands = compatible_brands;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public void setDisplay_aspect_ratio_den(String display_aspect_ratio_den) {
        this.display_aspect_ratio_den = display_aspect_ratio_den;
    }

    public void setDisplay_aspect_ratio_num(String display_aspect_ratio_num) {
        this.display_aspect_ratio_num = display_aspect_ratio_num;
    }

    /**
     * Setting duration does not change audiostream_duration or videostream_duration; the fields
     * stay independent.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setIformat_long_name(String iformat_long_name) {
        this.iformat_long_name = iformat_long_name;
    }

    public void setIformat_name(String iformat_name) {
        this.iformat_name = iformat_name;
    }

    public void setMajor_brand(String major_brand) {
        this.major_brand = major_brand;
    }

    public void setMax_interleave_delta(String max_interleave_delta) {
        this.max_interleave_delta = max_interleave_delta;
    }

    public void setMax_picture_buffer(String max_picture_buffer) {
        this.max_picture_buffer = max_picture_buffer;
    }

    public void setMax_ts_probe(String max_ts_probe) {
        this.max_ts_probe = max_ts_probe;
    }

    public void setMinor_version(String minor_version) {
        this.minor_version = minor_version;
    }

    public void setPix_fmt_name(String pix_fmt_name) {
        this.pix_fmt_name = pix_fmt_name;
    }

    public void setProtocol_blacklist(String protocol_blacklist) {
        this.protocol_blacklist = protocol_blacklist;
    }

    public void setProtocol_whitelist(String protocol_whitelist) {
        this.protocol_whitelist = protocol_whitelist;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideostream_avcodocname(String videostream_avcodocname) {
        this.videostream_avcodocname = videostream_avcodocname;
    }

    public void setVideostream_avg_frame_rate(String videostream_avg_frame_rate) {
        this.videostream_avg_frame_rate = videostream_avg_frame_rate;
    }

    public void setVideostream_codec_fourcc(String videostream_codec_fourcc) {
        this.videostream_codec_fourcc = videostream_codec_fourcc;
    }

    public void setVideostream_codec_time_base(String videostream_codec_time_base) {
        this.videostream_codec_time_base = videostream_codec_time_base;
    }

    public void setVideostream_codecpar_bit_rate(String videostream_codecpar_bit_rate) {
        this.videostream_codecpar_bit_rate = videostream_codecpar_bit_rate;
    }

    public void setVideostream_codecpar_bits_per_coded_sample(String videostream_codecpar_bits_per_coded_sample) {
        this.videostream_codecpar_bits_per_coded_sample = videostream_codecpar_bits_per_coded_sample;
    }

    public void setVideostream_codecpar_bits_per_raw_sample(String videostream_codecpar_bits_per_raw_sample) {
        this.videostream_codecpar_bits_per_raw_sample = videostream_codecpar_bits_per_raw_sample;
    }

    public void setVideostream_codecpar_codec_type(String videostream_codecpar_codec_type) {
        this.videostream_codecpar_codec_type = videostream_codecpar_codec_type;
    }

    public void setVideostream_codecpar_height(String videostream_codecpar_height) {
        this.videostream_codecpar_height = videostream_codecpar_height;
    }

    public void setVideostream_codecpar_width(String videostream_codecpar_width) {
        this.videostream_codecpar_width = videostream_codecpar_width;
    }

    public void setVideostream_duration(String videostream_duration) {
        this.videostream_duration = videostream_duration;
    }

    public void setVideostream_nb_frames(String videostream_nb_frames) {
        this.videostream_nb_frames = videostream_nb_frames;
    }

    public void setVideostream_profilestring(String videostream_profilestring) {
        this.videostream_profilestring = videostream_profilestring;
    }

    public void setVideostream_r_frame_rate(String videostream_r_frame_rate) {
        this.videostream_r_frame_rate = videostream_r_frame_rate;
    }

    public void setVideostream_sample_aspect_ratio_den(String videostream_sample_aspect_ratio_den) {
        this.videostream_sample_aspect_ratio_den = videostream_sample_aspect_ratio_den;
    }

    public void setVideostream_sample_aspect_ratio_num(String videostream_sample_aspect_ratio_num) {
        this.videostream_sample_aspect_ratio_num = videostream_sample_aspect_ratio_num;
    }

    public void setVideostream_size(String videostream_size) {
        this.videostream_size = videostream_size;
    }

    public void setVideostream_time_base(String videostream_time_base) {
        this.videostream_time_base = videostream_time_base;
    }

    public void setVideostream_time_base_den(String videostream_time_base_den) {
        this.videostream_time_base_den = videostream_time_base_den;
    }

    public void setVideostream_time_base_num(String videostream_time_base_num) {
        this.videostream_time_base_num = videostream_time_base_num;
    }

    /**
     * Lists all 47 fields, in an order unrelated to their declaration, and prints unset ones as
     * the quoted text null, e.g. url='null'; the text is built by hand, so a newly added field
     * must also be added here.
     */
    @Override
    public String toString() {
        return "FFmpegVideoInfo{" +
                "creation_time='" + creation_time + '\'' +
                ", iformat_name='" + iformat_name + '\'' +
                ", videostream_nb_frames='" + videostream_nb_frames + '\'' +
                ", protocol_blacklist='" + protocol_blacklist + '\'' +
                ", videostream_codecpar_bit_rate='" + videostream_codecpar_bit_rate + '\'' +
                ", videostream_codecpar_height='" + videostream_codecpar_height + '\'' +
                ", minor_version='" + minor_version + '\'' +
                ", videostream_sample_aspect_ratio_num='" + videostream_sample_aspect_ratio_num + '\'' +
                ", videostream_codec_time_base='" + videostream_codec_time_base + '\'' +
                ", audiostream_avcodocname='" + audiostream_avcodocname + '\'' +
                ", videostream_size='" + videostream_size + '\'' +
                ", videostream_codecpar_width='" + videostream_codecpar_width + '\'' +
                ", videostream_codec_fourcc='" + videostream_codec_fourcc + '\'' +
                ", videostream_profilestring='" + videostream_profilestring + '\'' +
                ", videostream_avg_frame_rate='" + videostream_avg_frame_rate + '\'' +
                ", videostream_avcodocname='" + videostream_avcodocname + '\'' +
                ", videostream_sample_aspect_ratio_den='" + videostream_sample_aspect_ratio_den + '\'' +
                ", audiostream_size='" + audiostream_size + '\'' +
                ", iformat_long_name='" + iformat_long_name + '\'' +
                ", protocol_whitelist='" + protocol_whitelist + '\'' +
                ", videostream_duration='" + videostream_duration + '\'' +
                ", filesize='" + filesize + '\'' +
                ", duration='" + duration + '\'' +
                ", bit_rate='" + bit_rate + '\'' +
                ", max_picture_buffer='" + max_picture_buffer + '\'' +
                ", videostream_r_frame_rate='" + videostream_r_frame_rate + '\'' +
                ", max_interleave_delta='" + max_interleave_delta + '\'' +
                ", audiostream_codecpar_channels='" + audiostream_codecpar_channels + '\'' +
                ", audiostream_profilestring='" + audiostream_profilestring + '\'' +
                ", videostream_time_base='" + videostream_time_base + '\'' +
                ", compatible_brands='" + compatible_brands + '\'' +
                ", max_ts_probe='" + max_ts_probe + '\'' +
                ", videostream_codecpar_bits_per_coded_sample='" + videostream_codecpar_bits_per_coded_sample + '\'' +
                ", videostream_time_base_num='" + videostream_time_base_num + '\'' +
                ", major_brand='" + major_brand + '\'' +
                ", pix_fmt_name='" + pix_fmt_name + '\'' +
                ", videostream_codecpar_codec_type='" + videostream_codecpar_codec_type + '\'' +
                ", videostream_time_base_den='" + videostream_time_base_den + '\'' +
                ", audiostream_codecpar_codec_type='" + audiostream_codecpar_codec_type + '\'' +
                ", url='" + url + '\'' +
                ", videostream_codecpar_bits_per_raw_sample='" + videostream_codecpar_bits_per_raw_sample + '\'' +
                ", display_aspect_ratio_den='" + display_aspect_ratio_den + '\'' +
                ", audiostream_codecpar_bit_rate='" + audiostream_codecpar_bit_rate + '\'' +
                ", audiostream_duration='" + audiostream_duration + '\'' +
                ", display_aspect_ratio_num='" + display_aspect_ratio_num + '\'' +
                ", audiostream_codec_fourcc='" + audiostream_codec_fourcc + '\'' +
                ", audiostream_codecpar_sample_rate='" + audiostream_codecpar_sample_rate + '\'' +
                '}';
    }
}
