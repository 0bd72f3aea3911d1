/*
 * Serializable pair of strings, source and secondSource, both set in the constructor; neither is
 * checked, so either may be null.
 */
package net.renleria.competition;

import java.io.Serializable;

public class ShareCompEvent implements Serializable {
  private String source;
  private String secondSource;

  public ShareCompEvent(String source, String secondSource) {
    this.source = source;
    this.secondSource = secondSource;
  }

  public String getSecondSource() {
    return secondSource;
  }

  public String getSource() {
    return source;
  }

  public void setSecondSource(String secondSource) {
    this.secondSource = secondSource;
  }

  public void setSource(String source) {
    this.source = source;
  }
}
