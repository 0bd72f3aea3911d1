/*
 * Collects the app-specific permission names as string constants in the nested permission class,
 * so code can refer to each by a constant instead of repeating the literal. Every value starts
 * with the package name, and some add a further sub-namespace.
 */
package net.renleria;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "net.renleria.permission.JPUSH_MESSAGE";

    public static final String PROCESS_PUSH_MSG = "net.renleria.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "net.renleria.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "net.renleria.permission.PUSH_WRITE_PROVIDER";

    public static final String MIPUSH_RECEIVE = "net.renleria.permission.MIPUSH_RECEIVE";

    public static final String WRITE_DATA = "net.renleria.reaper.permission.WRITE_DATA";

    public static final String READ_DATA = "net.renleria.reaper.permission.READ_DATA";

    public static final String TT_PANGOLIN = "net.renleria.openadsdk.permission.TT_PANGOLIN";
  }
}
