#!/usr/bin/env bash
# Unpacks the support library's AARs into the classes and makes R and the resource file with aapt.
set -e
cd "$(dirname "$0")/target"
res=
for aar in aars/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d classes -x 'META-INF/*'
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.transition \
    -J generated-sources/r -F resources.ap_ -I /usr/share/android-framework-res/framework-res.apk
