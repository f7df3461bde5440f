/*
 * Shows the signed-in user's profile and lets the user edit it. init binds the views and fills
 * them from the cached SobUser through updateUI. Each profile row opens an editing screen for a
 * result. The avatar row opens a full-screen popup that offers the camera or the gallery, and both
 * write into a new temp file whose URI is kept in imageUri. onActivityResult sends a camera photo
 * to cropping, then uploads the cropped or picked file, passes the returned URL to modifyHeadImg,
 * saves it on the user and redraws. imageUri is written in onSaveInstanceState and read back in
 * onCreate so a recreated activity can still find the file.
 */
package net.zalneno.debugcode.frame.ui.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobResultEntity;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.LoginActivity;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivity;
import net.zalneno.debugcode.frame.ui.change.MineAddressActivity;
import net.zalneno.debugcode.frame.ui.dialog.LoadingDialog;
import net.zalneno.debugcode.frame.util.cache.DataCache;
import net.zalneno.debugcode.frame.util.request.SobAPI;
import net.zalneno.debugcode.frame.util.request.callback.NormalResultCallback;
import net.zalneno.debugcode.frame.view.MessageBar;

public class SelfInfoActivity extends RootActivity {

    /**
     * Bundle key that carries the temp image path from onSaveInstanceState to onCreate.
     */
    private static final String KEY_TEXT_VALUE = "IMAGE_URI";
    /**
     * The request codes tell results apart in onActivityResult, so each value must be distinct.
     * REQUESTCODE_CROP_IMAGE is used only by the crop that follows a camera result.
     */
    private static int REQUESTCODE_TAKE_PICTURE = 1;
    private static int REQUESTCODE_FROM_GALLERY = 2;
    private static int REQUESTCODE_CHANGE_NAME = 3;
    private static int REQUESTCODE_CHANGE_NICKNAME = 4;
    private static int REQUESTCODE_COMPLETE_INFO = 5;
    private static int REQUESTCODE_CHANGE_ALIPAY = 6;
    private static int REQUESTCODE_CHANGE_PASSWORD = 7;
    private static int REQUESTCODE_MANAGE_ADDRESS = 8;
    private static int REQUESTCODE_CROP_IMAGE = 9;
    @Bind(R.id.self_avatar)
    LinearLayout selfAvatar;
    @Bind(R.id.self_realname)
    LinearLayout selfRealname;
    @Bind(R.id.self_nickname)
    LinearLayout selfNickname;
    @Bind(R.id.complete_info)
    LinearLayout completeInfo;
    @Bind(R.id.change_alipay)
    LinearLayout changeAlipay;
    @Bind(R.id.change_password)
    LinearLayout changePassword;
    @Bind(R.id.self_address)
    LinearLayout selfAddress;
    @Bind(R.id.user_avatar)
    ImageView userAvatar;
    @Bind(R.id.user_phonenumber)
    TextView userPhonenumber;
    @Bind(R.id.alipayAccount)
    TextView alipayAccount;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_nickname)
    TextView userNickname;
    @Bind(R.id.real_name_you)
    ImageView realNameYou;
    // 照好后的图片路径
    private Uri imageUri;
    /**
     * Replaced on each avatar click. dismissWindow reads it, so it must be set before any popup
     * listener runs.
     */
    private PopupWindow popWindow;
    /**
     * Loaded lazily by updateUI and then kept. A successful avatar change updates it and saves it.
     */
    private SobUser userInfo;


    @Override
    protected int getContentResId() {
        return R.layout.activity_self_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            imageUri = Uri.parse("file://" + savedInstanceState.getString(KEY_TEXT_VALUE));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Binding has to come first because updateUI writes into the bound views.
        ButterKnife.bind(this);
        updateUI();
    }

    /**
     * Each call creates a new file named tempHead_<current millis>.jpg in the app's disk cache and
     * points imageUri at it. If creating the file fails, the error is only logged and imageUri is
     * still set.
     */
    private void createTempHeadUri() {
        File tempFile = new File(DataCache.getAppDiskCacheRoot(this), "tempHead_" + System.currentTimeMillis() + ".jpg");
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        imageUri = Uri.parse("file://" + tempFile.getAbsolutePath());
    }

    /**
     * Every caller is a listener inside the popup that changeAvatar has just assigned to
     * popWindow, so the field is set by the time this runs.
     */
    private void dismissWindow() {
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * Asks the system crop screen to cut uri to a 1:1 square of width by height. Because
     * EXTRA_OUTPUT is the same uri, the result overwrites the input file. If no app handles the
     * action, a toast is shown and no result arrives, so no upload starts.
     */
    private void cropImageUri(Uri uri, int width, int height, int requestCode) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
            intent.putExtra("crop", "true");
            // aspectX , aspectY :宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX , outputY : 裁剪图片宽高
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            String errorMessage = "您的手机暂不支持切图功能";
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Returns null when the uri cannot be opened. decodeStream can also return null when the
     * stream does not hold an image.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Copies source into target in 8 KB chunks. If openInputStream returns null, the method
     * returns before target is opened. An IOException ends the copy, which can leave target partly
     * written. Both streams are closed in finally.
     */
    private void copyUriToFile(Uri source, File target) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(source);
            if (in == null) {
                return;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick(R.id.self_avatar)
    void changeAvatar(View view) {
        // A new popup layout is inflated on every click, so listeners from earlier popups are not
        // reused.
        View layout = getLayoutInflater().inflate(R.layout.activity_get_avatar, null);
        // Tapping the root of the popup layout, outside its buttons, only closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("log", "view");
                dismissWindow();

            }
        });
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("log", "cancel");
                dismissWindow();
            }
        });
        layout.findViewById(R.id.from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("log", "from_gallery");
                dismissWindow();
                // The temp file must exist before the intent is built, because the output extra
                // captures imageUri at this moment.
                createTempHeadUri();
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 500);
                intent.putExtra("outputY", 500);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", false);
                intent.putExtra("output", imageUri);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true); // no face detection
                // Below API 19 the intent uses ACTION_GET_CONTENT. From API 19 on it uses
                // ACTION_PICK on MediaStore external images. The crop extras ask the picker to
                // write a 500x500 square into imageUri. If the picker returns content instead,
                // onActivityResult copies that content into the file.
                if (Build.VERSION.SDK_INT < 19) {
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                } else {
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
                startActivityForResult(intent, REQUESTCODE_FROM_GALLERY);
            }
        });
        layout.findViewById(R.id.take_pictures).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWindow();
                createTempHeadUri();
                Log.e("log", "take_picture");
                // The camera writes the full photo into imageUri. Its result then triggers a
                // 100x100 crop.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, REQUESTCODE_TAKE_PICTURE);
            }
        });
        popWindow = new PopupWindow();
        popWindow.setContentView(layout);
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        // 在PopupWindow外部加 一个半透明的灰色背景色
        ColorDrawable dw = new ColorDrawable(0x90000000);
        popWindow.setBackgroundDrawable(dw);
        // Sized MATCH_PARENT in both directions, so the popup covers the whole screen. It is
        // anchored at the bottom center of parent_layout.
        popWindow.showAtLocation((View) findViewById(R.id.parent_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.self_realname)
    void changeRealName(View view) {
        // When this returns RESULT_OK, onActivityResult calls updateUI.
        startActivityForResult(new Intent(this, ChangeNameActivity.class), REQUESTCODE_CHANGE_NAME);
    }

    @OnClick(R.id.self_nickname)
    void changeNickName(View view) {
        startActivityForResult(new Intent(this, ChangeNicknameActivity.class), REQUESTCODE_CHANGE_NICKNAME);
    }

    @OnClick(R.id.complete_info)
    void completeInfo(View view) {
        //完善资料
        startActivityForResult(new Intent(this, CompleteInfoActivity.class), REQUESTCODE_COMPLETE_INFO);
    }

    @OnClick(R.id.change_alipay)
    void changeAlipay(View view) {
        startActivityForResult(new Intent(this, ChangeAliaccountActivity.class), REQUESTCODE_CHANGE_ALIPAY);
    }

    @OnClick(R.id.change_password)
    void changePassword(View view) {
        startActivityForResult(new Intent(this, ChangePasswordActivity.class), REQUESTCODE_CHANGE_PASSWORD);
    }

    @OnClick(R.id.self_address)
    void manageeAddress(View view) {
        startActivityForResult(new Intent(this, MineAddressActivity.class), REQUESTCODE_MANAGE_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Any result that is not RESULT_OK is ignored, including a cancelled camera or crop. The
        // empty temp file stays in the cache.
        if (resultCode != RESULT_OK) {
            return;
        } else if (requestCode == REQUESTCODE_TAKE_PICTURE) {
            // The photo is cropped in place to 100x100. The upload starts when that crop returns
            // under REQUESTCODE_CROP_IMAGE.
            cropImageUri(imageUri, 100, 100, REQUESTCODE_CROP_IMAGE);
        } else if (requestCode == REQUESTCODE_FROM_GALLERY || requestCode == REQUESTCODE_CROP_IMAGE) {
            // Both codes upload the file at imageUri's path, so imageUri must be set. If the
            // activity was recreated, onCreate restores it.
            File headFile = new File(imageUri.getPath());
            // If the picker ignored the output extra, the temp file is still empty (length 0), and
            // the content it returned is copied into the file before upload.
            if (requestCode == REQUESTCODE_FROM_GALLERY && data != null && data.getData() != null
                    && headFile.length() == 0) {
                copyUriToFile(data.getData(), headFile);
            }
            // 显示加载框
            final LoadingDialog dialog = new LoadingDialog(this);
            // One dialog covers both network steps. Each final callback dismisses it.
            dialog.show();

            // Step one uploads the file. On success it returns the image URL, which step two
            // records on the account.
            SobAPI.uploadFile("http://upload.example/imgmgr/upload.do", headFile,
                    new NormalResultCallback<String, SobResultEntity<String>>() {
                @Override
                public void reqBackSuccess(final String resultImageUrl) {
                    // 图片上传成功
                    SobAPI.modifyHeadImg(resultImageUrl, new NormalResultCallback<String, SobResultEntity<String>>() {
                        @Override
                        public void reqBackSuccess(String resultEntity) {
                            dialog.dismiss();

                            // The new avatar is shown right away from the uploaded URL, then the
                            // user is saved locally and the view is refreshed.
                            ImageLoader.getInstance().displayImage(resultImageUrl, userAvatar, FrameApplication.getHeadOptions());

                            userInfo.setHeadImg(resultImageUrl);
                            userInfo.saveUser();
                            updateUI();
                        }

                        @Override
                        public void backSuccess(String tipMsg) {
                            // Does the same as reqBackSuccess except that it does not call
                            // updateUI. The avatar view was already set just above.
                            dialog.dismiss();
                            ImageLoader.getInstance().displayImage(resultImageUrl, userAvatar, FrameApplication.getHeadOptions());

                            userInfo.setHeadImg(resultImageUrl);
                            userInfo.saveUser();
                        }

                        @Override
                        public void backFailure(String tipMsg) {
                            // A failure in modifyHeadImg, like a failed upload below, closes the
                            // dialog and shows the server's message in a MessageBar.
                            dialog.dismiss();
                            new MessageBar(SelfInfoActivity.this).show("头像修改失败：" + tipMsg);
                        }
                    });
                }

                // 图片上传失败
                @Override
                public void backFailure(String tipMsg) {
                    dialog.dismiss();
                    new MessageBar(SelfInfoActivity.this).show("头像上传：" + tipMsg);
                }
            });
        } else if (requestCode == REQUESTCODE_CHANGE_NAME
                || requestCode == REQUESTCODE_CHANGE_NICKNAME
                || requestCode == REQUESTCODE_CHANGE_ALIPAY) {
            // The name, nickname and Alipay screens are the only ones whose results refresh the
            // view.
            updateUI();
        }
    }

    private void updateUI() {
        // userInfo is fetched once. If getUser_2 returns null, the views keep their layout
        // defaults.
        if (userInfo == null) {
            userInfo = FrameApplication.getUser_2();
        }
        if (userInfo != null) {
            userPhonenumber.setText(userInfo.getMobilePhone());
            alipayAccount.setText(userInfo.getAlipayAccountNo());
            userNickname.setText(userInfo.getNickName());
            ImageLoader.getInstance().displayImage(userInfo.getHeadImg(), userAvatar, FrameApplication.getHeadOptions());
            String userRealName = userInfo.getRealName();
            userName.setText(userRealName);
            // 用户真实姓名信息
            if (userRealName == null || userRealName.trim().equals("无")) {
                // Reached when the real name is null or trims to 无. The row stays clickable and
                // the realNameYou marker is shown so the name can still be set.
                selfRealname.setClickable(true);
                realNameYou.setVisibility(View.VISIBLE);
            } else {
                // Any other real name locks the row and hides the marker.
                selfRealname.setClickable(false);
                realNameYou.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.logoutBtn)
    void logout(View view) {
        // getUser_2 must return a user here. Its stored data is deleted before the login screen
        // starts.
        FrameApplication.getUser_2().deleteUser();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts LoginActivity in a cleared task, which removes
        // this activity along with the rest of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageUri != null) {
            String PATH = imageUri.getPath();
            outState.putString(KEY_TEXT_VALUE, PATH);
        }
    }
}
