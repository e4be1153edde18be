#!/usr/bin/env bash
# Installs the Debian tools the build needs (aapt, the framework resources it links against, unzip) when missing.
set -e
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
