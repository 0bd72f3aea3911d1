// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only), an animation renderer: a decoded animation
// (never produced here, since nothing is decoded).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
