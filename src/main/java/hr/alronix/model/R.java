package hr.alronix.model;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int brand_navy = 0x7f020002;

    public static int icon_background = 0x7f020010;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_app = 0x7f040015;

    public static int ic_notification = 0x7f04001c;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f080000;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0a0003;

    public static int gcm_defaultSenderId = 0x7f0a0023;

    public static int google_api_key = 0x7f0a0024;

    public static int google_app_id = 0x7f0a0025;

    public static int google_crash_reporting_api_key = 0x7f0a0026;

    public static int google_storage_bucket = 0x7f0a0027;

    public static int project_id = 0x7f0a006e;
  }

  public static final class style {
    private style() {}

    public static int Theme_EOglasna = 0x7f0b0009;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 0x7f0d0000;
  }
}
