/*
 * Holds app-wide settings and shared state as static members of one class: final constants for the
 * server endpoint, action codes, room kinds and fixed labels, next to non-final statics such as
 * credentials, activation data and UI flags that any code can reassign at runtime. Nothing here is
 * computed, so each value equals its initializer until other code writes to it.
 */
package com.sytalix.vn.statics;

public class Res {

    public static String version = "1.0.0";

    /**
     * As a final compile-time constant false, any if block guarded only by this field can be left
     * out of the compiled code by Java.
     */
    public static final boolean build_test = false;

    public static String moreGameLink = "";
    public static String linkGame = "";
    public static String linkForum = "https://www.facebook.com/examplepage/";
    public static String TXT_PhoneNumber = "0900000000";
    public static String TXT_PhoneNumber2 = "https://www.facebook.com/examplepage/";
    public static String TXT_EmailDoiThuong = "support@mail.example";
    public static String TXT_EmailnapTien = "support@mail.example";
    public static String TXT_Fanpage = "https://www.facebook.com/examplepage/";
    public static String TXT_ID_Fanpage = "YOUR_FANPAGE_ID";
    public static String TXT_Noti = "Chào mừng bạn đến với Sample Online";

    public static final String TXT_XINCHO = "Xin chờ...";
    public static final String TXT_CHONBAI = "Chọn 1 trong 2 quân bài để mở: ";

    /**
     * Each label array holds two entries, index 0 the English text and index 1 the Vietnamese one,
     * so a caller picks the language by index; TXT_CALL_ANY and TXT_RAISE share the same second
     * entry.
     */
    public static final String[] TXT_FOLD ={"Fold","Bỏ"};
    public static final String[] TXT_CHECK ={"Check","Xem"};
    public static final String[] TXT_CALL ={"Call","Theo"};
    public static final String[] TXT_CALL_ANY ={"Call any","Tố"};
    public static final String[] TXT_RAISE ={"RAISE","Tố"};
    public static final String[] TXT_ALLIN={"All in","Tất tay"};

    /**
     * The action codes run 0 through 8 with no gaps or repeats, so each code can also serve as an
     * index into a nine-element array.
     */
    public static final int AC_XEMBAI=0;
    public static final int AC_BOLUOT=1;
    public static final int AC_CHECK=2;
    public static final int AC_THEO=3;
    public static final int AC_CALL=4;
    public static final int AC_UPBO=5;
    public static final int AC_FOLD=6;
    public static final int AC_TO=7;
    public static final int AC_RAISE=8;

    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    public static final String APP_URL = "YOUR_FACEBOOK_APP_ID";
    public static final String LINK_PREVIEW ="http://upload.game.example/icon_game.png";

    /**
     * Host and port together name one server endpoint, here port 2468 on this host.
     */
    public static final String IP = "server.game.example";
    public static final int PORT = 2468;


    /**
     * These flags start false and, being static, are one shared copy for every caller in the
     * process.
     */
    public static boolean onClickOk=false;
    public static boolean onClickDone=false;
    public static float speedCard=0.25f;

    /**
     * Room kinds use 1 and 2, so 0 matches neither kind.
     */
    public final static int ROOMFREE=1;
    public final static int ROOMVIP=2;

    /**
     * The l suffix makes the literal a long; 500000 would also fit in an int.
     */
    public static long MAX_MONEY_TRANFER=500000l;

    public static String NOTI_ACTIVE="";

    public static String SMS_ACTIVE="";
    public static String PHONE_ACTIVE="";
    /**
     * Unlike the primitive flags, this boxed Boolean can hold null, and unboxing a null into a
     * boolean throws NullPointerException.
     */
    public static Boolean IS_ACTIVE=false;

    public static int MINIGAME_POSITION =0;

    // 0 la mobifone
    public final static int MOBIFONE=0;

    public static String USERNAME="";
    public static String PASSWORD="";

    public static String IMEI="";

    public static String LINK_PROVISION="";
    public static String WARNING_PROVISION="Vui lòng đồng ý điều khoản trước khi chơi. Xin Cảm ơn!";

    /**
     * Both currency suffixes start with a space so they can follow a number directly, for example
     * "100" + TIEN_VIP1 gives "100 Xu".
     */
    public static final String TIEN_VIP1=" Xu";
    public static final String TIEN_VIP2=" Chip";

    public static final String TXT_SANSANG ="Sẵn sàng";

    /**
     * The help text is one string joined from literals, with \n line breaks and \t after each
     * bullet.
     */
    public static String BAUCUA_HELP="Cách chơi\n" +
            "•\tBước 1: chọn bàn và mệnh giá chơi. Bàn xu chọn mệnh giá xu, " +
            "bàn chip chọn mệnh giá chip. người chơi có thể chơi nhiều cửa tại một thời điểm.\n" +
            "•\tBước 2: chọn cửa đặt\n" +
            "•\tBước 3: click button xác nhận để gửi giao dịch. Sau khi gửi xác nhận người chơi có thể tiếp tục đặt cửa. Sau khi đặt thêm click button xác nhận để gửi.\n" +
            "•\tBước 4: chờ kết quả và nhận tiền. Trong thời gian chờ, người chơi không thể chuyển bàn.\n" +
            "Trả tiền\n" +
            "Hệ thống mở bát, dựa vào kết quả 3 mặt của 3 xúc xắc để phân định thắng thua. Người chơi đặt cửa có kết quả giống với mặt xúc xắc sẽ thắng:\n" +
            "•\tXúc xắc về một biểu tượng: người chơi ăn được một lần tổng đặt \n" +
            "•\tXúc xắc về hai biểu tượng: người chơi ăn được hai lần tổng đặt\n" +
            "•\tXúc xắc về ba biểu tượng: người chơi ăn được ba lần tổng đặt\n" +
            "•\tĐặc biệt người chơi có cơ hội nhận được 9 lần tổng đặt nếu giá trị nhân về x3 và kết quả ba biểu tượng.\n" +
            "luật X2,X3:  Trước khi gieo xúc xắc hệ thống sẽ chọn ngẫu nhiên giá trị x1,x2,x3 cho một cửa bất kì. Người chơi chọn đúng cửa được nhân lên theo số mặt xúc xắc trả về.\n" +
            "";

}
