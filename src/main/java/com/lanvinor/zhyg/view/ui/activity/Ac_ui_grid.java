/*
 * Lists the device's images in a grid, newest first, once read access to external storage is
 * granted, and returns the one the user taps. initData either loads at once or asks for the
 * permission, and the permission callback loads on grant. loadImages fills the shared images list
 * and sets an adapter that reads it, and the click listener picks from the same list by position.
 */
package com.lanvinor.zhyg.view.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.model.bean.ImageItem;
import com.lanvinor.zhyg.utils.T;

import java.util.ArrayList;

/**
 * 选择图片: 列出相册里的图片, 点一张后以 resultCode 1003 和 "extra_result_items"(ArrayList<ImageItem>) 返回
 */
public class Ac_ui_grid extends Ac_Base {
    private LinearLayout ll_back;
    private GridView gridView;
    /**
     * Filled by loadImages; grid positions index straight into it.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_ui_grid);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择图片");
        gridView = (GridView) findViewById(R.id.gridview);
    }

    @Override
    public void initData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // Request code 1; the callback below does not check the code, so any permission result
            // triggers either loading or the warning.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void initListener() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<ImageItem> result = new ArrayList<>();
                // Only the tapped image is returned, wrapped in a one-element list to match the
                // ArrayList type of the extra.
                result.add(images.get(position));
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", result);
                // The result code is 1003, not RESULT_OK, so callers must test for 1003.
                setResult(1003, intent);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, is treated the same as
        // a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            T.showShort(this, "请允许访问相册");
        }
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        // Sorting by DATE_ADDED descending puts the newest images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // Clearing first keeps a second call from doubling the list.
        images.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                // Column indices follow the order of the columns array above; for example, index 1
                // is DATA, the file path.
                item.name = cursor.getString(0);
                item.path = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                // index records the item's position in images, counted from 0, taken before the
                // item is added.
                item.index = images.size();
                images.add(item);
            }
            cursor.close();
        }
        if (images.isEmpty()) {
            T.showShort(this, "相册中没有图片");
        }
        // One third of the screen width in pixels, e.g. 1080 / 3 = 360, used as each cell's
        // height; the width fills the grid column.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        // The adapter is set even when no images were found, which gives an empty grid.
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused as ImageViews; only new ones get layout params and
                // crop scaling.
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(Ac_ui_grid.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Glide loads the file path into the cell and shows default_image until the load
                // is ready.
                Glide.with(Ac_ui_grid.this).load(images.get(position).path).placeholder(R.drawable.default_image).into(imageView);
                return imageView;
            }
        });
    }
}
