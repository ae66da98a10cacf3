#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks each AAR that maven-dependency-plugin copied into
# target/aar/{compile,test}, puts their jars' classes into target/classes or target/test-classes,
# compiles src/main/res with the AARs' res through Debian's aapt (R.java and target/app.ap_), and
# tells Robolectric where the compiled resources are.
set -euo pipefail
t=$PWD/target
res=()
for scope in compile test; do
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    mkdir -p "$out"
    for aar in $(find "$t/aar/$scope" -name '*.aar'); do
        dir=${aar%.aar}
        rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar"); fi
        done
        if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then res+=(-S "$dir/res"); fi
    done
done
mkdir -p "$t/generated-sources/r" "$t/tmp" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.coordinatorlayout:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.transition \
    -J "$t/generated-sources/r" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.example.ninesol.election2018
PROPS
