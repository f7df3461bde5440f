/*
 * Shows a Baidu map centred on a target point passed in the launching intent, and plans driving,
 * walking or transit routes from the logged-in user's stored position to that point. bindUIView
 * sets up the map, the location layer and the RoutePlanSearch, and OnGetRoutePlanResult receives
 * the search results. Driving and walking results draw their first route line at once. Transit
 * results are summarised by selectRoute and sent to BaiduMapRouteSelectActivity, and
 * onActivityResult turns its result code into a drawn transit line or a new driving or walking
 * search. The route field is shared by all these paths, and nodeClick steps through it with the
 * previous and next buttons.
 */
package net.zalneno.debugcode.frame.util.baidu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;

import java.util.ArrayList;
import java.util.List;

import net.zalneno.debugcode.frame.FrameApplication;
import net.zalneno.debugcode.frame.R;
import net.zalneno.debugcode.frame.entity.SobUser;
import net.zalneno.debugcode.frame.ui.abstrct.RootActivityNoTitle;
import net.zalneno.debugcode.frame.view.MessageBar;

public class BaiduMapLocationUI extends RootActivityNoTitle {
    /**
     * User position read from the application's stored user; it is the start point of every route
     * search.
     */
    private double mLongitudeU, mLatitudeU;
    /**
     * Target position parsed from the intent extras. It stays 0.0 when either extra is empty, yet
     * it is still used as the map centre and the location-layer point.
     */
    private double mLongitudeC, mLatitudeC;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;

    /**
     * Route line whose steps nodeClick walks through. It is null while a search is pending or
     * after the map is cleared, and nodeClick then does nothing.
     */
    private RouteLine route = null;
    private OverlayManager routeOverlay = null;
    /**
     * Only read by the overlay subclasses; while it is false each of them returns null instead of
     * the bundled start and end icons.
     */
    private boolean useDefaultIcon = false;
    private TextView popupText = null;
    private RoutePlanSearch mSearch = null;
    /**
     * stNode is built from the user's position. enNode is built only when both intent coordinates
     * are non-empty, so otherwise it stays null.
     */
    private PlanNode stNode, enNode;
    /**
     * Transit lines from the latest transit search. selectRoute lists them and onActivityResult
     * indexes into them with the returned row, so their order must not change between the two.
     */
    private List<TransitRouteLine> list;

    private TextView mTextPre;
    private TextView mTextNext;
    /**
     * Index of the step nodeClick is showing; -1 means none. Every newly drawn route resets it, so
     * the first next press shows step 0.
     */
    private int nodeIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK must be initialised before the layout holding the MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_util_baidu_location);
        init();
    }

    private void init() {
        SobUser user = FrameApplication.getUser_2();
        mLongitudeU = user.getLongitude();
        mLatitudeU = user.getLatitude();

        // 判断是否有参数
        if (getIntent().getExtras().getString("mLongitude").equals("") == false && getIntent().getExtras().getString("mLatitude").equals("") == false) {
            // Both extras are parsed as decimal strings; a non-numeric value makes parseDouble
            // throw NumberFormatException.
            mLongitudeC = Double.parseDouble(getIntent().getExtras().getString("mLongitude"));
            mLatitudeC = Double.parseDouble(getIntent().getExtras().getString("mLatitude"));

            // LatLng takes latitude first and longitude second.
            enNode = PlanNode.withLocation(new LatLng(mLatitudeC, mLongitudeC));
        }

        stNode = PlanNode.withLocation(new LatLng(mLatitudeU, mLongitudeU));

        // bindUIView reads the target coordinates, so they must be set before this call.
        bindUIView();
    }

    /**
     * 绑定组件
     */
    public void bindUIView() {
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mTextPre = (TextView) findViewById(R.id.baidu_map_pre);
        mTextNext = (TextView) findViewById(R.id.baidu_map_next);
        // The step buttons stay hidden until a route has been drawn.
        mTextPre.setVisibility(View.INVISIBLE);
        mTextNext.setVisibility(View.INVISIBLE);

        // 地图初始化
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(100)
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(mLatitudeC)
                .longitude(mLongitudeC).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
        // The map is centred on the target point, the same point fed to the location layer above.
        LatLng ll = new LatLng(mLatitudeC, mLongitudeC);
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(ll);
        mBaiduMap.animateMapStatus(u);

        // 设置定位图层配置信息
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.public_baidumap_location);
        // The true flag enables direction display, and the custom marker replaces the default
        // location icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));

        // Tapping the map closes the step popup opened by nodeClick.
        mBaiduMap.setOnMapClickListener(new OnMapClick());

        // 初始化搜索
        mSearch = RoutePlanSearch.newInstance();
        // All three search kinds report to this one listener, and their results arrive after
        // SearchButtonProcess has returned.
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResult());
    }

    /**
     * 发起路线规划搜索
     *
     * @param v
     */
    public void SearchButtonProcess(View v) {
        // Route and map are reset first, so a failed search leaves an empty map with stepping
        // disabled.
        route = null;
        mTextPre.setVisibility(View.INVISIBLE);
        mTextNext.setVisibility(View.INVISIBLE);
        mBaiduMap.clear();

        // The pressed button's id picks the search kind, and the transit search is limited to a
        // fixed city name. Any other id only clears the map.
        if (v.getId() == R.id.drive) {
            // 驾车路线规划
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
        } else if (v.getId() == R.id.transit) {
            // 公交中转查询
            mSearch.transitSearch(new TransitRoutePlanOption().from(stNode).city("重庆").to(enNode));
        } else if (v.getId() == R.id.walk) {
            // 步行路线查询
            mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
        }
    }

    /**
     * 节点浏览
     *
     * @param v
     */
    public void nodeClick(View v) {
        LatLng nodeLocation = null;
        String nodeTitle = null;
        Object step = null;

        // With no route drawn, or a route without steps, there is nothing to browse.
        if (route == null || route.getAllStep() == null)
            return;

        if (nodeIndex == -1 && v.getId() == R.id.baidu_map_pre)
            return;

        // 设置节点索引
        if (v.getId() == R.id.baidu_map_next) {
            // Next stops at the last step: with 5 steps, nodeIndex goes no further than 4.
            if (nodeIndex >= (route.getAllStep().size() - 1))
                return;
            nodeIndex++;
        } else if (v.getId() == R.id.baidu_map_pre) {
            // Previous stops at step 0, so browsing never returns to the no-step state of -1.
            if (nodeIndex <= 0)
                return;
            nodeIndex--;
        }

        // 获取节结果信息
        step = route.getAllStep().get(nodeIndex);
        // Each route kind has its own step class. The step's entrance is where the popup is
        // anchored, and its instructions become the popup text.
        if (step instanceof DrivingRouteLine.DrivingStep) {
            nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrance()
                    .getLocation();
            nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
        } else if (step instanceof WalkingRouteLine.WalkingStep) {
            nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrance()
                    .getLocation();
            nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
        } else if (step instanceof TransitRouteLine.TransitStep) {
            nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrance()
                    .getLocation();
            nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
        }

        // A step without an entrance location or instructions is skipped silently, though
        // nodeIndex has already moved.
        if (nodeLocation == null || nodeTitle == null) {
            return;
        }

        // 移动节点至中心
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));

        // show popup
        popupText = new TextView(this);
        // A new TextView is built for each step and anchored at the step's entrance with no
        // vertical offset.
        popupText.setBackgroundResource(R.mipmap.util_baidu_map_popup);
        popupText.setTextColor(Color.BLACK);
        popupText.setText(nodeTitle);
        mBaiduMap.showInfoWindow(new InfoWindow(popupText, nodeLocation, 0));

    }

    /**
     * 获取到多条路线之后进行路线的选择
     */
    public void selectRoute() {
        // Builds one row string per transit line, in list order, as name!info;
        // BaiduMapRouteSelectActivity splits each row on "!".
        ArrayList<String> routes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // station sums the stops passed on every vehicle leg. wakling sums the walking metres
            // read back from the instruction text of the walking steps.
            int station = 0, wakling = 0;
            String name = "";
            List<TransitRouteLine.TransitStep> transitStep = list.get(i).getAllStep();
            for (int j = 0; j < transitStep.size(); j++) {
                Log.e("", "--------------------------获取该路段换乘说明:" + transitStep.get(j).getInstructions());
                if (TransitRouteLine.TransitStep.TransitRouteStepType.WAKLING == transitStep.get(j).getStepType()) {
                    String desc = transitStep.get(j).getInstructions();
                    if (desc.contains("步行") && desc.contains("米")) {
                        // Parses the text between the first "步行" and the first "米", e.g. "步行350米"
                        // gives 350. Text there that isn't an integer makes parseInt throw.
                        wakling += Integer.parseInt(desc.substring(desc.indexOf("步行") + 2, desc.indexOf("米")));
                    }
                } else {
                    // A non-walking step without vehicle info adds neither stops nor a name.
                    if (transitStep.get(j).getVehicleInfo() != null) {
                        station += transitStep.get(j).getVehicleInfo().getPassStationNum();

                        // Vehicle titles are joined with →, so two legs titled A and B give A→B.
                        if ("".equals(name)) {
                            name = name + transitStep.get(j).getVehicleInfo().getTitle();
                        } else {
                            name = name + "→" + transitStep.get(j).getVehicleInfo().getTitle();
                        }
                    }
                }
            }
            int distance = list.get(i).getDistance();
            int duration = list.get(i).getDuration();

            String durationStr;
            // duration is treated as seconds: 3900 gives 约1时5分, 7200 gives 约2时, 1800 gives 约30分,
            // and anything under 60 gives 暂无时间.
            if (duration / 3600 > 0) {
                if (duration % 3600 / 60 > 0) {
                    durationStr = "约" + (duration / 3600) + "时" + (duration % 3600 / 60) + "分";
                } else {
                    durationStr = "约" + (duration / 3600) + "时";
                }
            } else {
                if (duration % 3600 / 60 > 0) {
                    durationStr = "约" + (duration % 3600 / 60) + "分";
                } else {
                    durationStr = "暂无时间";
                }
            }

            String distanceStr;
            // Any positive distance takes the kilometre branch and is truncated, not rounded, to
            // two decimals. For 12345: 12.345*100 = 1234.5, cast to 1234, giving 12.34千米. Only
            // zero or less shows metres.
            if (distance / 1000.0 > 0) {
                distanceStr = (int) ((distance / 1000.0) * 100) / 100.0 + "千米";
            } else {
                distanceStr = distance + "米";
            }

            // Example result: 约1时5分 | 12.34千米(8站) | 步行350米.
            String info = durationStr + " | " + distanceStr + "(" + station + "站) | 步行" + wakling + "米";

            Log.e("", "名称:" + name);
            Log.e("", "详情:" + info);
            routes.add(name + "!" + info);
        }

        Intent in = new Intent(this, BaiduMapRouteSelectActivity.class);
        in.putExtra("routes", routes);
        // onActivityResult checks for request code 10.
        startActivityForResult(in, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 matches selectRoute. The result code carries the choice: -2 redoes a
        // driving search, -1 redoes a walking search, a cancel (0) draws nothing, and any other
        // value less RESULT_FIRST_USER is read as an index into list, the transit lines from the
        // latest transit search.
        if (requestCode == 10) {
            switch (resultCode) {
                case -2: // 驾车
                    // Same reset as in SearchButtonProcess, done before the new search so the old
                    // route can't be browsed meanwhile.
                    route = null;
                    mTextPre.setVisibility(View.INVISIBLE);
                    mTextNext.setVisibility(View.INVISIBLE);
                    mBaiduMap.clear();

                    // 驾车路线规划
                    mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
                    break;
                case -1: // 步行
                    route = null;
                    mTextPre.setVisibility(View.INVISIBLE);
                    mTextNext.setVisibility(View.INVISIBLE);
                    mBaiduMap.clear();

                    // 步行路线查询
                    mSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode).to(enNode));
                    break;
                case RESULT_CANCELED: // 返回, 未选路线
                    break;
                default: // 公交
                    // Transit lines are drawn here rather than in the search callback, so the step
                    // reset and the button display happen here too.
                    nodeIndex = -1;
                    mTextPre.setVisibility(View.VISIBLE);
                    mTextNext.setVisibility(View.VISIBLE);
                    // resultCode less RESULT_FIRST_USER must be a valid index into list.
                    // selectRoute builds the rows of the select screen in the same order as list.
                    route = list.get(resultCode - RESULT_FIRST_USER);

                    // The overlay also becomes the marker click listener, replacing the one set by
                    // any earlier route.
                    TransitRouteOverlay overlay = new MyTransitRouteOverlay(mBaiduMap);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    routeOverlay = overlay;
                    overlay.setData(list.get(resultCode - RESULT_FIRST_USER));
                    overlay.addToMap();
                    overlay.zoomToSpan();
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Pause and resume are forwarded so the MapView follows the activity lifecycle.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The search is destroyed and the location layer turned off before the MapView is
        // destroyed and dropped, because both calls still go through mBaiduMap.
        mSearch.destroy();

        // 退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 定制RouteOverly
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * Returns the bundled start icon only when useDefaultIcon is set, otherwise null;
         * getTerminalMarker follows the same rule with the end icon.
         */
        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.util_baidu_map_icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.util_baidu_map_icon_en);
            }
            return null;
        }
    }

    /**
     * Same marker rule as MyDrivingRouteOverlay, for walking routes.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.util_baidu_map_icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.util_baidu_map_icon_en);
            }
            return null;
        }
    }

    /**
     * Same marker rule as MyDrivingRouteOverlay, for the transit line picked in the select screen.
     */
    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.util_baidu_map_icon_st);
            }
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            if (useDefaultIcon) {
                return BitmapDescriptorFactory.fromResource(R.mipmap.util_baidu_map_icon_en);
            }
            return null;
        }
    }

    /**
     * 路线搜索回调接口
     */
    class OnGetRoutePlanResult implements OnGetRoutePlanResultListener {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            // A null result or any error ends here with a "no result" message, on a map the caller
            // has already cleared.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                new MessageBar(BaiduMapLocationUI.this).show("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                mTextPre.setVisibility(View.VISIBLE);
                mTextNext.setVisibility(View.VISIBLE);
                // Only the first returned line is drawn and browsed.
                route = result.getRouteLines().get(0);
                WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                new MessageBar(BaiduMapLocationUI.this).show("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Transit lines are stored rather than drawn, and the user then picks one through
                // selectRoute.
                list = result.getRouteLines();

                selectRoute();
            }
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                new MessageBar(BaiduMapLocationUI.this).show("抱歉，未找到结果");
                return;
            }
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                nodeIndex = -1;
                mTextPre.setVisibility(View.VISIBLE);
                mTextNext.setVisibility(View.VISIBLE);
                // Like walking, only the first driving line is drawn and browsed.
                route = result.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                routeOverlay = overlay;
                mBaiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

    }

    class OnMapClick implements BaiduMap.OnMapClickListener {
        @Override
        public void onMapClick(LatLng latLng) {
            mBaiduMap.hideInfoWindow();
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    }

    RadioGroup.OnCheckedChangeListener radioButtonListener;
}
