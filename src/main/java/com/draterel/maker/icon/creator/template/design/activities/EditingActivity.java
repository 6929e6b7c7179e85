/*
 * The template path arrives in the intent and Glide loads it into the background. Text, logos and
 * shapes become stickers on a StickerView inside the design frame, and finishSave renders that
 * frame to a bitmap. The option buttons swap the adapter of one horizontal list, and picks come
 * back through the three listener interfaces. Dialog buttons are listener objects holding this
 * activity and an action code; they share state through public fields such as selectedFormat,
 * selectedQuality, pendingResult and resultReady. AnimationCycler is posted one second after
 * creation with two fade-ins, and onDestroy sets animationStopped.
 */
package com.draterel.maker.icon.creator.template.design.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.models.Category;
import com.draterel.maker.icon.creator.template.design.network_callbacks.GetCategoriesById;
import com.draterel.maker.icon.creator.template.design.sticker.StickerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.ColorAdapter;
import app.adapter.FontAdapter;
import app.adapter.LogoShapeAdapter;
import app.callbacks.AddTextCheckedListener;
import app.callbacks.AnimationCycler;
import app.callbacks.BaseActivity;
import app.callbacks.DialogActionListener;
import app.callbacks.EditTextCheckedListener;
import app.callbacks.EditingAction;
import app.callbacks.EditingActionListener;
import app.callbacks.EditingClickListener;
import app.callbacks.EditingDismissListener;
import app.callbacks.QualityOptionListener;
import app.callbacks.ShowAdListener;
import app.callbacks.ShowKeyboardListener;
import app.callbacks.StickerCallback;
import app.callbacks.SubmitTextListener;
import app.promo.PremiumDialogController;
import app.sticker.DrawableSticker;
import app.sticker.TextSticker;
import data.DataStore;
import network.RetrofitClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The editor: a template as background, with text, logos and shapes placed over it, a watermark
 * for the unpaid app, and saving as a JPG or PNG file into the saved-labels folder.
 */
public class EditingActivity extends BaseActivity implements FontAdapter.FontSelectListener,
        ColorAdapter.ColorSelectListener, LogoShapeAdapter.LogoSelectListener {
    /**
     * Logo and shape image names from the server are appended to this base.
     */
    public static final String IMAGES_URL = "https://cdn.example/label_maker/images/";

    public String filePath;
    /**
     * Index into DataStore.categories used by showLogoShapes; 0 when the intent has none.
     */
    public int catPos;
    public String cateName;

    public View design;
    public ImageView backgroundImage;
    public StickerView stickerView;
    public ImageView watermarkImage;
    /** The watermark's hint frame, hidden with the watermark once a watched ad removed it. */
    public View watermarkHint;
    public View firstAnimatedView;
    public View secondAnimatedView;
    public RecyclerView optionsList;
    public PremiumDialogController premiumDialogController;
    public final Handler animationHandler = new Handler();

    public boolean textMode = false;
    public String currentText = "";
    public TextSticker textSticker;
    public Dialog textInputDialog;
    public EditText textInput;

    /**
     * Set once the template background has loaded.
     */
    public boolean hasDesignContent = false;
    public boolean isWatermarkRemoved = false;
    public boolean animationStopped = false;
    public boolean adShown = false;
    /**
     * Means no format is chosen yet; saveDesign resets the field to this for each new dialog.
     */
    public String selectedFormat = "Not Selected";
    /**
     * Mapped in finishSave: low gives 30, medium 60, anything else 100.
     */
    public String selectedQuality = "high";
    public AppCompatDialog saveDialog;
    public Dialog watermarkDialog;
    public Dialog exitDialog;
    /**
     * Holds the chosen format while the watermark dialog interrupts a save.
     */
    public Object pendingResult;
    /**
     * When true, prepareSave hides the watermark before the file is written.
     */
    public boolean resultReady = false;
    /**
     * The file the last finishSave wrote to.
     */
    public File outputFile;

    /** The folder the editor saves labels into. */
    public static File savedLabelsDir(Context context) {
        // Inside the app's private files directory, so no storage permission is needed, and
        // ActivitySavedImages reads the same path.
        return new File(context.getFilesDir(), "SavedLabels");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);
        design = findViewById(R.id.design_frame);
        backgroundImage = findViewById(R.id.background_image);
        stickerView = findViewById(R.id.sticker_view);
        watermarkImage = findViewById(R.id.watermark_image);
        firstAnimatedView = findViewById(R.id.first_animated_view);
        secondAnimatedView = findViewById(R.id.second_animated_view);
        watermarkHint = findViewById(R.id.watermark_hint);
        optionsList = findViewById(R.id.options_list);
        optionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        premiumDialogController = new PremiumDialogController(this);

        filePath = getIntent().getStringExtra("filePath");
        catPos = getIntent().getIntExtra("catPos", 0);
        cateName = getIntent().getStringExtra("cateName");
        // Without a path the background stays as laid out and hasDesignContent stays false.
        if (filePath != null) {
            Glide.with(this).asBitmap().load(filePath).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Glide delivers to a CustomTarget on the main thread, so the view can be set
                    // directly.
                    backgroundImage.setImageBitmap(resource);
                    hasDesignContent = true;
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }

        // The paid state decides whether the watermark is visible at the start.
        watermarkImage.setVisibility(manager.isAppPurchased() ? View.GONE : View.VISIBLE);
        watermarkImage.setOnClickListener(new EditingClickListener(this, 0));
        firstAnimatedView.setOnClickListener(new EditingDismissListener(this, 0));
        stickerView.setStickerListener(new StickerCallback(this));
        stickerView.setEditorListener(new EditingAction(this));
        findViewById(R.id.add_text_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextDialog(false);
            }
        });
        findViewById(R.id.edit_text_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing needs a selected text sticker, because showTextDialog(true) casts the
                // current sticker to TextSticker.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    showTextDialog(true);
                } else {
                    Toast.makeText(EditingActivity.this, getString(R.string.slct_add_txt), Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((CompoundButton) findViewById(R.id.text_mode_fill)).setOnCheckedChangeListener(new AddTextCheckedListener(this));
        ((CompoundButton) findViewById(R.id.text_mode_outline)).setOnCheckedChangeListener(new EditTextCheckedListener(this));
        findViewById(R.id.fonts_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFonts();
            }
        });
        findViewById(R.id.colors_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Colours come from the colors_list string array, and ColorAdapter reports a pick
                // through onColorSelected.
                optionsList.setAdapter(new ColorAdapter(EditingActivity.this, Arrays.asList(getResources().getStringArray(R.array.colors_list))));
            }
        });
        findViewById(R.id.logos_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoShapes(true);
            }
        });
        findViewById(R.id.shapes_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoShapes(false);
            }
        });
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveDesign();
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Animation first = new AlphaAnimation(0f, 1f);
        first.setDuration(500);
        Animation second = new AlphaAnimation(0f, 1f);
        second.setDuration(500);
        // First run after one second; the handler and the two 500 ms fade-ins are passed to
        // AnimationCycler.
        animationHandler.postDelayed(new AnimationCycler(this, 0, new Animation[]{first, second}, animationHandler), 1000);
    }

    @Override
    public void onDestroy() {
        // A flag for the posted AnimationCycler, which holds this activity.
        animationStopped = true;
        super.onDestroy();
    }

    /** The text dialog, for a new text or (editing) for the selected one. */
    public void showTextDialog(boolean editing) {
        // A new dialog each time; textInput is replaced too, so it only reaches the latest
        // dialog's field.
        textInputDialog = new Dialog(this);
        textInputDialog.setContentView(R.layout.text_input_dialog);
        textInput = textInputDialog.findViewById(R.id.text_input);
        if (editing) {
            // Prefilled with the selected sticker's text; the caller has already checked that it
            // is a TextSticker.
            textInput.setText(((TextSticker) stickerView.getCurrentSticker()).text);
        }
        // SubmitTextListener receives the field and the editing flag.
        textInputDialog.findViewById(R.id.submit_text_btn).setOnClickListener(new SubmitTextListener(this, textInput, editing));
        textInputDialog.findViewById(R.id.cancel_text_btn).setOnClickListener(
                new ShowKeyboardListener(this, (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)));
        textInputDialog.show();
    }

    /** Applies the text mode to the selected text. */
    public void refreshTextSticker() {
        TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
        sticker.setTextMode(textMode);
        // resizeText rebuilds the layout from the updated paint, and invalidate redraws it.
        sticker.resizeText();
        stickerView.invalidate();
    }

    /** The fonts under assets/fonts. */
    public void showFonts() {
        List<String> fonts = new ArrayList<>();
        try {
            // AssetManager.list gives the names under assets/fonts; on IOException the list stays
            // empty and an empty adapter is shown.
            fonts.addAll(Arrays.asList(getAssets().list("fonts")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        optionsList.setAdapter(new FontAdapter(this, fonts));
    }

    /** The logos or shapes of the template's category, from the server. */
    public void showLogoShapes(final boolean isLogo) {
        // catPos must be a valid index into DataStore.categories.
        int catId = DataStore.categories.get(catPos).getCat_id();
        RetrofitClient.getClient().create(GetCategoriesById.class)
                .getAllCategoryItemById(catId, isLogo ? "logo" : "shape").enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        List<Category> items = new ArrayList<>();
                        try {
                            // The body is expected to hold result.records, each record with
                            // cat_id, sl_id, sl_images, sl_type and cat_name; any missing part
                            // throws and ends parsing.
                            for (JsonElement element : response.body().getAsJsonObject("result").getAsJsonArray("records")) {
                                JsonObject record = element.getAsJsonObject();
                                items.add(new Category(record.get("cat_id").getAsInt(), record.get("sl_id").getAsInt(),
                                        record.get("sl_images").getAsString(), record.get("sl_type").getAsString(),
                                        record.get("cat_name").getAsString()));
                            }
                        } catch (RuntimeException e) {
                            Toast.makeText(EditingActivity.this, "No items found!", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both success and a parse failure, so the list is replaced
                        // either way.
                        optionsList.setAdapter(new LogoShapeAdapter(EditingActivity.this, items, cateName, isLogo));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable throwable) {
                        // On a network failure the current options list stays as it is.
                        Toast.makeText(EditingActivity.this, "Server error!!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onFontSelected(Typeface typeface) {
        // Font, colour and mode changes apply only to a selected text sticker; otherwise a toast
        // asks the user to select or add text.
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
            sticker.textPaint.setTypeface(typeface);
            // A new typeface changes text widths, so the layout is rebuilt before the redraw.
            sticker.resizeText();
            stickerView.invalidate();
        } else {
            Toast.makeText(this, getString(R.string.slct_add_txt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onColorSelected(String color, boolean paintGrad) {
        if (stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker sticker = (TextSticker) stickerView.getCurrentSticker();
            if (paintGrad) {
                // The gradient runs horizontally across the sticker's current width, from red to
                // yellow to blue, and CLAMP repeats the edge colours beyond it; the shader takes
                // the place of the plain colour until setTextColor clears it.
                sticker.textPaint.setShader(new LinearGradient(0, 0, sticker.getWidth(), 0,
                        new int[]{Color.RED, Color.YELLOW, Color.BLUE}, null, Shader.TileMode.CLAMP));
            } else {
                // Color.parseColor accepts strings such as #RRGGBB and throws
                // IllegalArgumentException on anything it can't parse.
                sticker.setTextColor(Color.parseColor(color));
            }
            stickerView.invalidate();
        } else {
            Toast.makeText(this, getString(R.string.slct_add_txt), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLogoSelected(boolean isLogo, String image) {
        // Each pick downloads the image and adds it as a new sticker, so picking the same item
        // twice gives two stickers.
        Glide.with(this).asBitmap().load(IMAGES_URL + image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // A BitmapDrawable built with the resources scales by screen density, and that
                // scaled size becomes the sticker's intrinsic size.
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), resource)));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** The watermark dialog; from the save flow (not editing) the save waits on it. */
    public void showWatermarkDialog(boolean editing) {
        if (!editing) {
            // Remembers the chosen format so the save can continue after the dialog; from the
            // editing path pendingResult keeps its old value.
            pendingResult = selectedFormat;
        }
        watermarkDialog = new Dialog(this);
        watermarkDialog.setContentView(R.layout.watermark_dialog);
        // ShowAdListener also receives the editing flag, along with this activity.
        watermarkDialog.findViewById(R.id.watch_ad_btn).setOnClickListener(new ShowAdListener(this, editing));
        watermarkDialog.findViewById(R.id.buy_pro_btn).setOnClickListener(new EditingActionListener(this, 1));
        watermarkDialog.findViewById(R.id.cancel_btn).setOnClickListener(new EditingClickListener(this, 3));
        watermarkDialog.show();
    }

    /** The save dialog: quality, format and save. */
    public void saveDesign() {
        saveDialog = new AppCompatDialog(this);
        saveDialog.setContentView(R.layout.save_dialog);
        TextView low = saveDialog.findViewById(R.id.quality_low);
        TextView medium = saveDialog.findViewById(R.id.quality_medium);
        TextView high = saveDialog.findViewById(R.id.quality_high);
        // The chosen option gets the accent background; the others are transparent.
        int chosen = ContextCompat.getColor(this, R.color.colorAccent);
        int other = Color.TRANSPARENT;
        // Each quality option receives all three views and the colours to paint them, so one tap
        // recolours the whole row.
        low.setOnClickListener(new QualityOptionListener(this, low, chosen, medium, other, high, 0));
        medium.setOnClickListener(new QualityOptionListener(this, low, other, medium, chosen, high, 1));
        high.setOnClickListener(new QualityOptionListener(this, low, other, medium, high, chosen));
        ImageView jpgCheck = saveDialog.findViewById(R.id.jpg_check);
        ImageView pngCheck = saveDialog.findViewById(R.id.png_check);
        saveDialog.findViewById(R.id.jpg_row).setOnClickListener(new DialogActionListener(this, jpgCheck, pngCheck, 0));
        saveDialog.findViewById(R.id.png_row).setOnClickListener(new DialogActionListener(this, jpgCheck, pngCheck, 1));
        saveDialog.findViewById(R.id.save_design_btn).setOnClickListener(new EditingClickListener(this, 1));
        saveDialog.findViewById(R.id.cancel_save_btn).setOnClickListener(new EditingDismissListener(this, 1));
        // A fresh dialog starts at high quality with no format, and the watermark follows that.
        selectedFormat = "Not Selected";
        // performClick runs the high option's listener, so the starting selection is applied the
        // same way a tap would apply it.
        high.performClick();
        saveDialog.show();
    }

    /** Readies the design for the file: no watermark once an ad paid for it. */
    public void prepareSave() {
        // When resultReady is false the watermark keeps its current visibility, so it stays shown
        // in the unpaid app.
        if (resultReady) {
            isWatermarkRemoved = true;
            watermarkImage.setVisibility(View.GONE);
        }
    }

    /** Writes the design view, without the selection frame, as a JPG or PNG file at the chosen quality into the saved-labels folder. */
    public void finishSave(int designId, String format) {
        // Clearing the current sticker first keeps the selection frame out of the render.
        stickerView.setCurrentSticker(null);
        View view = findViewById(designId);
        // Sizes are at least 1 because createBitmap throws on 0, which a view that hasn't been
        // laid out yet would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is filled first so transparent areas turn white, which also gives JPEG, having no
        // alpha, a defined background.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // Any format other than PNG, including Not Selected, is saved as JPEG.
        boolean png = "PNG".equalsIgnoreCase(format);
        // PNG is lossless and ignores this value; it only matters for JPEG.
        int quality = "low".equals(selectedQuality) ? 30 : "medium".equals(selectedQuality) ? 60 : 100;
        File dir = savedLabelsDir(this);
        // Creates the folder on the first save; if it can't be created, the write below fails with
        // an IOException.
        dir.mkdirs();
        // Millisecond timestamps keep the names of separate saves apart.
        outputFile = new File(dir, "Label_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        // try-with-resources closes the stream even when compress or the write fails.
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the label", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it always opens the exit dialog, and that dialog's buttons
        // decide what happens.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.editor_exit_dialog);
        exitDialog.findViewById(R.id.exit_save_btn).setOnClickListener(new EditingActionListener(this, 0));
        exitDialog.findViewById(R.id.exit_btn).setOnClickListener(new EditingDismissListener(this, 2));
        exitDialog.findViewById(R.id.exit_cancel_btn).setOnClickListener(new EditingClickListener(this, 2));
        exitDialog.show();
    }
}
