#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, runs Debian's aapt over the app's and the
# libraries' resources (R for every package, target/resources.ap_) and writes Robolectric's
# test_config.properties.
set -e
base=$(pwd)
cd target/aar
res=()
pkgs=(com.ralnotor.phone)
for f in *.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then mkdir -p "$d"; (cd "$d" && jar xf "../$f"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "target/aar/$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
done
cd "$base"
mkdir -p target/generated-sources/r src/main/assets
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ \
  --custom-package net.zalneno.debugcode.frame --extra-packages "$extra"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
PROPS
