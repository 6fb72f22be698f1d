// Merged static helpers named by the recovered code: s delegates to Koin's GlobalContext; o (QR code bitmap drawn with ZXing, null when the text cannot be encoded), r (charging state: isCharging, chargingType = BatteryManager.EXTRA_PLUGGED), K (styled text built by a SpanBuilder lambda) and L (append a styled piece) are the app's own; H lists the media-store files of a selection built by a clause.
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.BatteryManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import app.media.query.MediaFileQuery;
import com.hncj.android.filemanager.model.FileItem;
import kotlin.jvm.functions.Function1;
import sort.ExpendNodeSource;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import app.receiver.SpanBuilder;

public final class f {
    private f() {
    }

    public static CharSequence K(Function1<? super SpanBuilder, ?> block) {
        SpanBuilder builder = new SpanBuilder();
        block.invoke(builder);
        return builder.getText();
    }

    public static void L(SpanBuilder builder, String text, Function1<? super SpanBuilder, ?> styler) {
        builder.append(text, styler);
    }

    public static Koin s() {
        return GlobalContext.INSTANCE.get();
    }

    @SuppressWarnings("unchecked")
    public static List<FileItem> H(Context context, ExpendNodeSource[] sortOrders, Function1<? super StringBuilder, ?> clause) {
        StringBuilder selection = new StringBuilder();
        clause.invoke(selection);
        Object files = new MediaFileQuery(sortOrders, selection.toString()).query2(context);
        return files != null ? (List<FileItem>) files : Collections.emptyList();
    }

    public static Bitmap o(int sizePx, String text) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, sizePx, sizePx, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                pixels[row + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static ChargingInfo r(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return new ChargingInfo(false, 0);
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL || plugged != 0;
        return new ChargingInfo(charging, plugged);
    }

    public static final class ChargingInfo {
        public final boolean isCharging;
        public final int chargingType;

        public ChargingInfo(boolean isCharging, int chargingType) {
            this.isCharging = isCharging;
            this.chargingType = chargingType;
        }
    }
}
