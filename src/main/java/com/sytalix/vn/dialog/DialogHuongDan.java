/*
 * Shows one page of rules text at a time in a single panel. onShow1 opens the general rules, and
 * onshow2(page) opens a game's page by its number.
 */
package com.sytalix.vn.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sytalix.vn.screens.MainScreen;

/**
 * Rules: page 0 the general rules (onShow1), pages 1-10 the games as RoomStage numbers them
 * (onshow2).
 */
public class DialogHuongDan extends BaseDialog {
    /**
     * The row index is the page number, with the title in column 0 and the text in column 1; with
     * 11 rows, valid pages run from 0 to 10, and any other number throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[][] PAGES = {
            {"LUẬT CHƠI", "Chọn game, chọn phòng Xu hoặc Chip rồi vào bàn, chơi ngay hoặc tạo bàn mới. Thắng thua tính theo mức cược của bàn. Hết tiền thì nạp thêm tại Nạp tiền."},
            {"XÓC ĐĨA", "Nhà cái xóc 4 đồng xu. Đặt cửa Chẵn hoặc Lẻ theo số mặt đỏ; đoán đúng được trả theo tỉ lệ của cửa."},
            {"TIẾN LÊN MIỀN NAM", "Mỗi người 13 lá. Đánh lá lẻ, đôi, sám hoặc sảnh cao hơn bài trước cùng kiểu; 2 lớn nhất. Ai hết bài trước thắng."},
            {"SÂM", "Mỗi người 10 lá, đánh như Tiến lên. Ai báo Sâm phải đánh hết bài mà không bị chặn."},
            {"MẬU BINH", "13 lá xếp thành 3 chi: chi đầu 5 lá, chi giữa 5 lá, chi cuối 3 lá, chi trước mạnh hơn chi sau. So từng chi với mỗi nhà."},
            {"PHỎM", "Mỗi người 9 lá. Ăn bài, hạ phỏm (3 lá cùng số hoặc 3 lá liền cùng chất); hết ván, ít điểm bài lẻ nhất thắng."},
            {"LIÊNG", "Mỗi người 3 lá, tố theo vòng. Sáp hơn Liêng (3 lá liền), Liêng hơn Ảnh (J Q K), rồi đến điểm."},
            {"POKER", "2 lá riêng và 5 lá chung, tố qua 4 vòng. Bộ 5 lá mạnh nhất thắng."},
            {"XÌ TỐ", "Nhận từng lá, tố sau mỗi lá. Bộ 5 lá mạnh nhất thắng."},
            {"BA CÂY", "Mỗi người 3 lá, điểm là hàng đơn vị của tổng; 10 J Q K tính 10. Ba lá J Q K là Ba tiên, lớn nhất."},
            {"CHẮN", "Bộ 100 lá, mỗi người 19 lá. Ghép chắn (đôi) và cạ, ăn bài để Ù."}
    };
    private Label lblTitle, lblText;

    public DialogHuongDan(MainScreen screen) {
        super(screen, 600, 380);
        lblTitle = addLabel("HƯỚNG DẪN", 345);
        // Wraps within the panel width minus 40, so each rule text fits across 560 units.
        lblText = addLabel("", 190);
        addCloseButton();
    }

    public void onShow1() {
        onshow2(0);
    }

    public void onshow2(int page) {
        lblTitle.setText(PAGES[page][0]);
        lblText.setText(PAGES[page][1]);
        // Both labels are filled before showing, so the dialog never opens with the previous
        // page's text.
        onShow();
    }
}
