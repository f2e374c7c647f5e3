/*
 * Shows launchable apps in a six-column grid and rebuilds the list whenever a package is added,
 * removed or changed. onCreateView inflates the data-bound layout. onActivityCreated then styles
 * the grid, loads the list, wires the listeners and registers the package receiver, which
 * onDestroy unregisters. getAllResolveInfos merges TV-launcher and regular launcher activities,
 * and getAllApps turns them into ApplicationInfo items for the binding. The item under selection
 * is kept in a field, so the menu key can open a dialog to start, uninstall or inspect that app.
 */
package com.zaltatro.efile.activity.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.apps.ApplicationInfo;
import com.zaltatro.efile.databinding.FragmentAppsBinding;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentApps extends Fragment {
    private static final String TAG = "FragmentApps";

    /**
     * Set in onCreateView; initView, initData and initListener dereference it, so they must run
     * after the view exists.
     */
    private FragmentAppsBinding binding;
    /**
     * Written by the selection listener and null when nothing with a tag is selected; read by
     * createMenuDialog and by its start button when clicked.
     */
    private ApplicationInfo currApplicationInfo = null;

    /**
     * Shows nothing unless an item is selected, it has a component, and StringUtils.isTrimEmpty rejects its package
     * name.
     */
    private void createMenuDialog() {
        if( this.currApplicationInfo != null && this.currApplicationInfo.componentName != null) {
            final String pkgname = this.currApplicationInfo.componentName.getPackageName();
            if (!StringUtils.isTrimEmpty(pkgname)) {
                // Declared final so each button's listener can dismiss the dialog after acting.
                final Dialog dialog = new Dialog(getContext(), R.style.dialogNoBg);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.menu_dialog,null);
                ((TextView)view.findViewById(R.id.tv_menu_title)).setText(this.currApplicationInfo.title);
                view.findViewById(R.id.app_start).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivitySafely(getContext(), currApplicationInfo.intent);
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.app_uninstall).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PackageManager packageManager = getContext().getPackageManager();
                        try {
                            // If the package is already gone this throws NameNotFoundException;
                            // the trace is printed and the dialog stays open.
                            PackageInfo packageinfo = packageManager.getPackageInfo(pkgname, 16384);
                            // For a system app a failure toast is shown instead of the uninstall
                            // screen; the dialog closes in both branches.
                            if(0!=(packageinfo.applicationInfo.flags&android.content.pm.ApplicationInfo.FLAG_SYSTEM)){
                                ToastUtils.showShort(R.string.toast_uninstall_failure);
                            }else{
                                Intent intent = new Intent();
                                // ACTION_DELETE with a package: URI opens the system uninstaller.
                                // A completed removal comes back through appReceiver, which
                                // reloads the grid.
                                Uri packageURI = Uri.parse("package:" + pkgname);
                                intent.setAction(Intent.ACTION_DELETE);
                                intent.setData(packageURI);
                                startActivity(intent);
                            }
                            dialog.dismiss();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                });
                view.findViewById(R.id.app_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new  Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + pkgname));
                        getContext().startActivity(intent);
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(view);
                dialog.show();
            }
        }
    }

    /**
     * Returns null rather than an empty list when three or fewer apps are found. For example, two
     * launcher entries give null, and initData hands that null to the binding.
     */
    public static List<ApplicationInfo> getAllApps(Context context){
        List<ApplicationInfo> mainInfos = null;
        LogsOut.v(TAG,"获得系统中所有带图标的app");
        mainInfos = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = getAllResolveInfos(context);
        if(resolveInfos!=null){
            for (ResolveInfo ri: resolveInfos){
                // Entries without activity or application info are skipped rather than failing.
                if(ri!=null&&ri.activityInfo!=null&&ri.activityInfo.applicationInfo!=null){
                    ApplicationInfo mainInfo = new ApplicationInfo();
                    // The launch intent built below carries NEW_TASK and RESET_TASK_IF_NEEDED;
                    // startActivitySafely replaces these flags before starting.
                    mainInfo.title = ri.loadLabel(pm);
                    //设置程序的intent
                    mainInfo.setActivity(new ComponentName(
                            ri.activityInfo.applicationInfo.packageName,
                            ri.activityInfo.name),
                            Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    mainInfo.icon = ri.activityInfo.loadIcon(pm);
                    // Duplicates are dropped as far as ApplicationInfo.equals judges them equal;
                    // contains scans the whole list, so the loop grows quadratically with the app
                    // count.
                    if (!mainInfos.contains(mainInfo)){
                        mainInfos.add(mainInfo);
                    }
                }
            }
        }
        // A list of three or fewer apps is treated as a failed load, matching the threshold in
        // getAllResolveInfos.
        if(mainInfos.size()>3){
            LogsOut.v(TAG,"系统中带图标的应用的数量："+mainInfos.size());
            return mainInfos;
        }else{
            LogsOut.v(TAG,"系统中带图标的应用获取异常，重新获取");
            return null;
        }
    }

    /**
     * Queries activities for MAIN with the LAUNCHER category and with the LEANBACK_LAUNCHER
     * category, merges them, and sorts the result by label.
     */
    public static List<ResolveInfo> getAllResolveInfos(Context context){
        LogsOut.v(TAG,"获取系统中带桌面属性的应用");
        PackageManager packageManager = context.getPackageManager();
        //查询带桌面属性的应用
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> list = packageManager.queryIntentActivities(mainIntent, PackageManager.MATCH_ALL); // 获得所有符合intent的组件

        //查询带电视桌面属性的应用
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        List<ResolveInfo> list2 = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL); // 获得所有符合intent的组件

        // The merged list starts with every TV-launcher entry. A regular entry is added only if no
        // TV entry shares its package name, compared ignoring case. A package with both kinds
        // therefore appears once, through its TV entry, while two regular entries of one package
        // are both kept.
        List<ResolveInfo> list3 = new ArrayList<>();
        list3.addAll(list2);
        for (final ResolveInfo r: list) {
            final String pkgName = r.activityInfo.packageName;
            boolean flag = true;
            for (final ResolveInfo r2: list2) {
                final String pkgName2 = r2.activityInfo.packageName;
                if(pkgName2 != null && pkgName != null && pkgName2.equalsIgnoreCase(pkgName)){
                    flag = false;
                    break;
                }
            }
            if(flag){
                list3.add(r);
            }
        }
        // Three or fewer entries give null, and getAllApps then builds an empty list and returns
        // null too.
        if(list3.size()>3){
            Collections.sort(list3, new ResolveInfo.DisplayNameComparator(packageManager)); // 排序
            LogsOut.v(TAG,"系统中带桌面属性的应用的数量："+list3.size());
            return list3;
        }else{
            LogsOut.v(TAG,"重新获得系统中带桌面属所有应用列表");
            return null;
        }
    }

    private void initData() {
        LogsOut.i(TAG,"initData");
        // The list may be null (see getAllApps); the binding receives it as it is.
        binding.setAppslist(getAllApps(getContext()));
    }

    private void initListener() {
        binding.gvApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid item views carry their ApplicationInfo as the tag; a click on a view
                // without a tag is ignored.
                if(view!=null&&view.getTag()!=null){
                    startActivitySafely(getContext(), ((ApplicationInfo)view.getTag()).intent);
                }
            }
        });
        binding.gvApps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG,"子元素选择事件");
                currApplicationInfo = null;
                if(view!=null&&view.getTag()!=null) {
                    currApplicationInfo = (ApplicationInfo) view.getTag();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.gvApps.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN opens one dialog per press instead of one for the
                // down and one for the up event.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MENU:
                            createMenuDialog();
                            break;
                    }
                }
                // Returning false leaves every key, including the menu key, to the grid's own
                // handling as well.
                return false;
            }
        });


    }

    private void initView() {
        binding.gvApps.setNumColumns(6);
        binding.gvApps.setSelector(R.drawable.anim11);
        binding.gvApps.setMySelector(R.drawable.gridview_focusedbg);
        // 设置放大倍数
        binding.gvApps.setMyScaleValues(1.1f,1.1f);
    }

    public static FragmentApps newInstance() {
        return new FragmentApps();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.i(TAG,"onActivityCreated");
        initView();
        // The list is loaded before listeners and the receiver are attached; the receiver calls
        // initData again on each package event.
        initData();
        initListener();
        registBroadCast();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apps, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, " apps  onDestroy：");
        if (appReceiver != null){
            getContext().unregisterReceiver(appReceiver);
        }
    }
    private void registBroadCast() {
        IntentFilter filterApp = new IntentFilter();
        filterApp.addAction(Intent.ACTION_PACKAGE_ADDED);
        filterApp.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filterApp.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, and an IntentFilter with data matches only
        // when its scheme matches, so without this line the receiver would get none of them.
        filterApp.addDataScheme("package");
        getContext().registerReceiver(appReceiver, filterApp);
    }

    /**
     * Any add, remove or change reloads the whole list instead of patching single items.
     */
    private BroadcastReceiver appReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogsOut.v(TAG, "onReceive："+intent.getAction());
            initData();
        }
    };

    /**
     * setFlags replaces, not adds, so the stored intent of the item is changed to carry NEW_TASK
     * only. Any exception from the start, such as a missing activity, is silently dropped.
     */
    public void startActivitySafely(Context context, Intent intent){
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception ignored){}
    }

}
